/*
 * Flow that turns each upstream KYC status response into its data and skips responses whose data
 * is null.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuViewModelGetKycStatusInlinedMapNotNull1(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the given collector anew and subscribes to the upstream again.
        upstream.collect(MenuViewModelGetKycStatusInlinedMapNotNull12<Any?>(collector))
    }
}
