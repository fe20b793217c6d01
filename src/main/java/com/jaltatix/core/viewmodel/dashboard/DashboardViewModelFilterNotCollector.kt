package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelFilterNotCollector(
  private val unsafeFlow: FlowCollector<Number>
) : FlowCollector<Number> {
  override suspend fun emit(value: Number) {
    // Drops zero amounts
    if (value.toDouble() != 0.0) {
      unsafeFlow.emit(value)
    }
  }
}
