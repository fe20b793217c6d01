/*
 * Flow wrapper that sends upstream emissions through SpendingInsightsNotNullCollector, so
 * collectors receive only response data that is not null.
 */
package com.jaltatix.core.viewmodel.spendinsights

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpendingInsightsNotNullFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(SpendingInsightsNotNullCollector(downstream = collector))
}
