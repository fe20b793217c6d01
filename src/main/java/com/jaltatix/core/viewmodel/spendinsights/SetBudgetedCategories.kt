/*
 * Reducer that replaces the state's refinedBudgetedCategories with the given set and leaves
 * budgetedCategories and every other field unchanged.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class SetBudgetedCategories(
    private val refinedBudgetedCategories: Set<Category>,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            refinedBudgetedCategories = refinedBudgetedCategories,
        )
}
