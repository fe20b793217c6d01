package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelMapNotNullFlow(
    private val source: Flow<*>,
    private val model: DashboardViewModel
) : Flow<Unit> {

    /**
     * Every collect call collects source again, so the state updates run once per collector.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        return source.collect(
            DashboardViewModelMapNotNullCollector(
                collector,
                model
            )
        )
    }
}
