/*
 * Turns a MobileCardResponse flow into a flow of its data through DashboardViewModelMapCollector,
 * with no buffering or context switch, so upstream emits in the collector's coroutine.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.MobileCardResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelMapFlow(
  private val upstream: Flow<MobileCardResponse>
) : Flow<MobileCardResponseData?> {
  override suspend fun collect(collector: FlowCollector<MobileCardResponseData?>) = upstream.collect(
    DashboardViewModelMapCollector(collector)
  )
}
