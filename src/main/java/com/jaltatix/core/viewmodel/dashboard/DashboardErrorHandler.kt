package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler that reports flow errors as an error event.
 */
internal class DashboardErrorHandler(
    private val model: DashboardViewModel,
) {
    /**
     * No fallback value is emitted, so this event is the failure's only trace.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable,
    ) {
        model.sendEvent(DashboardEvent.Error(cause))
    }
}
