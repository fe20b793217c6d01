/*
 * Maps each MobileCardResponse to its data field without filtering, so downstream gets one
 * emission per response, including null when data is null.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.MobileCardResponseData
import kotlinx.coroutines.flow.FlowCollector

class DashboardViewModelMapCollector(private val unsafeFlow: FlowCollector<MobileCardResponseData?>) : FlowCollector<MobileCardResponse> {
  override suspend fun emit(value: MobileCardResponse) {
    unsafeFlow.emit(value.data)
  }
}
