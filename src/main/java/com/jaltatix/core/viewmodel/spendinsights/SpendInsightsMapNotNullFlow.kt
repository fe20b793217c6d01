/*
 * Flow adapter that turns a stream of spending-insights responses into a stream of sorted monthly
 * lists.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData
import com.jaltatix.core.spendinsights.SpendPerMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpendInsightsMapNotNullFlow(
    private val upstream: Flow<SpendingInsightsResponseData>,
) : Flow<List<SpendPerMonth>> {
    override suspend fun collect(collector: FlowCollector<List<SpendPerMonth>>) {
        // Each collect makes a new mapping collector around the caller's collector and collects
        // the upstream through it.
        upstream.collect(SpendInsightsMapNotNullCollector(collector))
    }
}
