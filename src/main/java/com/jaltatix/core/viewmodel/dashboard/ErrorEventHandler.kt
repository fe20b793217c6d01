/*
 * Sends a flow error to the view model as a DashboardEvent.Error and emits nothing to the
 * collector.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventHandler(
    private val viewModel: DashboardViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.sendEvent(DashboardEvent.Error(error))
    }
}
