package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler that reports errors during balance collection as an error event.
 */
internal class BalancesErrorHandler(
    private val model: DashboardViewModel,
) {
    /**
     * Reports like DashboardErrorHandler; nothing is emitted to the collector.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable,
    ) {
        model.sendEvent(DashboardEvent.Error(cause))
    }
}
