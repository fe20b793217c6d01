/*
 * Reducer that copies one category's remaining and budgeted amounts into the state, flags a
 * negative remainder, and normalizes values that are absent.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category

internal class UpdateCategoryAmounts(
    private val category: Category,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            isCategoryLeftNegative = category.left.amount < 0.0,
            // Only a negative remaining amount is kept; otherwise NaN marks it as absent.
            leftAmount =
                if (category.left.amount < 0.0) {
                    category.left
                } else {
                    // A left of -20.0 is kept, while 0.0 or 35.0 become NaN, and a NaN left also
                    // ends here because NaN < 0.0 is false.
                    UsdFormattedMoneyAmount(Double.NaN)
                },
            budgetSetAmount =
                if (!category.budget.amount.isNaN()) {
                    // A NaN budget is stored as 0.0, while a real number such as 150.0 is kept as
                    // given.
                    category.budget
                } else {
                    UsdFormattedMoneyAmount(0.0)
                },
        )
}
