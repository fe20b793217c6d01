/*
 * Collector that unwraps each SpendingInsightsResponse and passes its data downstream, and drops
 * any response whose data is null without emitting anything.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponse
import kotlinx.coroutines.flow.FlowCollector

class SpendingInsightsNotNullCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * The cast throws if upstream emits anything other than a SpendingInsightsResponse.
     */
    override suspend fun emit(value: Any?) {
        (value as SpendingInsightsResponse).data?.let { downstream.emit(value = it) }
    }
}
