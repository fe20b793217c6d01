package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelFilterCollector<T>(
  private val unsafeFlow: FlowCollector<T>,
  private val viewModel: DashboardViewModel
) : FlowCollector<T> {
  /**
   * Both checks run on every value rather than once per collect, so changes to the flag or to the
   * state apply mid-stream.
   */
  override suspend fun emit(value: T) {
    // Forwards a location only when Upside offers are enabled and it differs from the current one
    if (viewModel.isUpsideOffersEnabled() && viewModel.state.value.currentLocation != value) {
      unsafeFlow.emit(value)
    }
  }
}
