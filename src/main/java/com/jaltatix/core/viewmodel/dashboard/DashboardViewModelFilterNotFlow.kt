/*
 * Drops zero values from a Number flow, and each collect call re-collects upstream through a new
 * DashboardViewModelFilterNotCollector.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelFilterNotFlow(
  private val upstream: Flow<Number>
) : Flow<Number> {
  override suspend fun collect(collector: FlowCollector<Number>) = upstream.collect(
    DashboardViewModelFilterNotCollector(collector)
  )
}
