package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.goal.target.GoalTarget
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelMapNotNullCollector(
  private val unsafeFlow: FlowCollector<Double>
) : FlowCollector<GoalTarget> {
  override suspend fun emit(value: GoalTarget) {
    // Forwards only goal targets that have an amount
    value.targetAmount?.let {
      // A target with a null amount produces no emission at all, not a default of zero.
      unsafeFlow.emit(value = it)
    }
  }
}
