/*
 * Maps each spending-insights response to a list of monthly chart entries sorted with
 * SpendPerMonthComparator, and passes that list to the downstream collector.
 * SpendInsightsMapNotNullFlow wraps its caller's collector in one of these.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.SpendPerMonth
import kotlinx.coroutines.flow.FlowCollector

// Turns the API months into chart entries, dropping months without a date or a total, and emits them sorted.
internal class SpendInsightsMapNotNullCollector(
    private val downstream: FlowCollector<List<SpendPerMonth>>,
) : FlowCollector<SpendingInsightsResponseData> {
    override suspend fun emit(value: SpendingInsightsResponseData) {
        // A response whose insights are null emits nothing, but an empty insights list still emits
        // an empty list.
        value.insights?.let { data ->
            downstream.emit(
                data.mapNotNull { spendPerMonth ->
                    val yearMonth = spendPerMonth.month?.let { TimeUtils.toYearMonth(it) }
                    // The API total is converted to Double before it is wrapped as a USD amount.
                    val spentThisMonth = spendPerMonth.totalSpending?.let { UsdFormattedMoneyAmount(it.toDouble()) }
                    if (yearMonth != null && spentThisMonth != null) {
                        SpendPerMonth(yearMonth, spentThisMonth)
                    } else {
                        null
                    }
                }.sortedWith(SpendPerMonthComparator())
            )
        }
    }
}
