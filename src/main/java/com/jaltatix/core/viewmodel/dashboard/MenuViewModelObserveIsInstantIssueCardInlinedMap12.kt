/*
 * Collector that casts each value to PrimaryCard and emits its instantIssuanceCard downstream.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.model.PrimaryCard
import kotlinx.coroutines.flow.FlowCollector

internal class MenuViewModelObserveIsInstantIssueCardInlinedMap12<T>(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a PrimaryCard makes this cast throw ClassCastException.
        unsafeFlow.emit((value as PrimaryCard).instantIssuanceCard)
    }
}
