/*
 * Adapts flows for the dashboard: each insight response goes through a collector that writes
 * spending values into the view model's state and emits Unit. Goal targets become their non-null
 * target amounts.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.jaltatix.api.client.model.goal.target.GoalTarget

class DashboardViewModelMapNotNullFlow(
    private val source: Flow<*>,
    private val model: DashboardViewModel
) : Flow<Unit> {

    /**
     * Each collect builds a new collector, so the state updates run again for every subscriber.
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

class GoalTargetAmountFlow(
  private val upstream: Flow<GoalTarget>
) : Flow<Double> {
  override suspend fun collect(collector: FlowCollector<Double>) = upstream.collect(
    GoalTargetAmountCollector(collector)
  )
}
