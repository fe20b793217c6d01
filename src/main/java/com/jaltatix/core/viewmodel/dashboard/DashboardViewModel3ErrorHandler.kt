/*
 * Sends a caught flow error as DashboardEvent.Error via the view model, ignoring the collector and
 * emitting nothing.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

private class DashboardViewModel3ErrorHandler(
    val model: DashboardViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(col: FlowCollector<*>, err: Throwable) =
        model.sendEvent(
            DashboardEvent.Error(err)
        )
}
