/*
 * Collector that passes each spend-per-month list downstream, but replaces an empty list with the
 * view model's current months at a zero spent amount, so the months stay in place.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.SpendPerMonth
import kotlinx.coroutines.flow.FlowCollector

class SpendingInsightsMappedCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: SpendInsightsViewModel,
) : FlowCollector<Any?> {
    // An empty result is replaced by the current months with a zero amount.
    override suspend fun emit(value: Any?) {
        // The cast throws if upstream emits something other than a List, and if the state also
        // holds no data the emitted list is still empty.
        downstream.emit(
            value = (value as List<SpendPerMonth>).takeIf { it.isNotEmpty() }
                ?: viewModel.state.value.spendInsightsData
                    .map { it.copy(spentAmount = UsdFormattedMoneyAmount(0.0)) },
        )
    }
}
