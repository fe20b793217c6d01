/*
 * Filters upstream through DashboardViewModelFilterCollector, which reads the view model's flag
 * and state again at each emission rather than once when collect starts.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelFilterFlow<T>(
  private val upstream: Flow<T>,
  private val viewModel: DashboardViewModel
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(
    DashboardViewModelFilterCollector(collector, viewModel)
  )
}
