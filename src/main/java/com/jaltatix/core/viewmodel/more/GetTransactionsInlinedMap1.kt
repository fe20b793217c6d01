/*
 * Turns a flow of transaction responses into a flow of transaction lists. For each response, the
 * view model's state takes its totals before the list reaches the collector.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendInsightsTransactionsResponseData
import com.jaltatix.api.client.model.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the upstream responses to their transaction lists through GetTransactionsInlinedMap2
internal class GetTransactionsInlinedMap1(
    private val upstream: Flow<SpendInsightsTransactionsResponseData>,
    private val model: SpendInsightsViewModel,
) : Flow<List<Transaction>> {
    /**
     * Every collect call wraps its own collector, so separate collections never share a wrapper.
     */
    override suspend fun collect(collector: FlowCollector<List<Transaction>>) =
        upstream.collect(GetTransactionsInlinedMap2(collector, model))
}
