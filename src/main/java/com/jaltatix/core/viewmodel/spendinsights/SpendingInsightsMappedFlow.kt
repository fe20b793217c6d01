/*
 * Flow wrapper that, on each collect, subscribes to upstream again through a
 * SpendingInsightsMappedCollector, so every list is mapped before it reaches the caller's
 * collector.
 */
package com.jaltatix.core.viewmodel.spendinsights

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpendingInsightsMappedFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: SpendInsightsViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(
            SpendingInsightsMappedCollector(
                downstream = collector,
                viewModel = viewModel,
            ),
        )
}
