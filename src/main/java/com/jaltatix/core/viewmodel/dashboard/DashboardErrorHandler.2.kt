package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

class DashboardErrorHandler(
    private val model: DashboardViewModel
) {
    /**
     * The collector is unused; the error only becomes an Error event, and nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        model.sendEvent(DashboardEvent.Error(e))
    }
}
