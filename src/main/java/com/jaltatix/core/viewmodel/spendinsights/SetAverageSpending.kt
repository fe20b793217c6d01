/*
 * Reducer that puts the monthly and daily average spending amounts given at construction into a
 * state copy, leaving every other field as it was.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class SetAverageSpending(
    private val averageMonthlySpending: UsdFormattedMoneyAmount,
    private val dailyAverageInsight: UsdFormattedMoneyAmount,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        return state.copy(
            averageMonthlySpending = averageMonthlySpending,
            dailyAverageInsight = dailyAverageInsight,
        )
    }
}
