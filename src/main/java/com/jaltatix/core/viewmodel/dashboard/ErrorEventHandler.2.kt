package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventHandler(
    private val viewModel: DashboardViewModel
) : suspend FlowCollector<*>.(Throwable) -> Unit {

        /**
         * The collector is ignored, and the error is sent as a DashboardEvent.Error, not rethrown.
         */
        override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
            viewModel.sendEvent(DashboardEvent.Error(error))
        }
    }
