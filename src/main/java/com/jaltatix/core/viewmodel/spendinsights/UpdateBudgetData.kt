/*
 * Reducer that copies the total budget and the amount left from a breakdown response into the
 * state as USD amounts.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class UpdateBudgetData(
    private val response: SpendingInsightsBreakdownResponse,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        // If the data object or its total budget is missing, the field becomes a NaN amount, never
        // null.
        return state.copy(
            totalBudget = response.data?.totalBudget?.let { totalBudget ->
                UsdFormattedMoneyAmount(totalBudget.toDouble())
            } ?: UsdFormattedMoneyAmount(Double.NaN),
            // Only a negative amount left is kept; anything else becomes NaN.
            totalBudgetLeft = response.data?.totalAmountLeft?.takeIf {
                // Example: -25 passes and becomes a -25 amount, while 0 or 40 fail the check.
                it.toDouble() < 0.0
            }?.let { UsdFormattedMoneyAmount(it.toDouble()) } ?: UsdFormattedMoneyAmount(Double.NaN),
        )
    }
}
