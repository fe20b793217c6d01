/*
 * Reducer that sets isLeftNegative only when the amount is below zero, so zero and NaN both give
 * false because any comparison with NaN is false.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class SetLeftNegative(
    private val amount: UsdFormattedMoneyAmount,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            isLeftNegative = amount.amount < 0.0,
        )
}
