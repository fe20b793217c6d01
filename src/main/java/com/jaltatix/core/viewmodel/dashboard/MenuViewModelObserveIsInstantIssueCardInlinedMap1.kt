/*
 * Flow that maps each upstream primary card to its instant issuance card value when collected.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuViewModelObserveIsInstantIssueCardInlinedMap1(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the given collector anew and subscribes to the upstream again.
        upstream.collect(MenuViewModelObserveIsInstantIssueCardInlinedMap12<Any?>(collector))
    }
}
