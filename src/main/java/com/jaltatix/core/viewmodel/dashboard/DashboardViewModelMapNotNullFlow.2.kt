package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.goal.target.GoalTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only target amounts, skipping targets without one, so there can be fewer emissions than
 * targets.
 */
class DashboardViewModelMapNotNullFlow(
  private val upstream: Flow<GoalTarget>
) : Flow<Double> {
  override suspend fun collect(collector: FlowCollector<Double>) = upstream.collect(
    DashboardViewModelMapNotNullCollector(collector)
  )
}
