/*
 * Reducer that clears both category sets, zeroes the budget and spent amounts and sets
 * monthlyBudgetError to NO_ERROR. Other fields such as isEditFlow, animatingJobsCounter and
 * allCategoriesSelected keep their values.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal object ResetInsightCategoriesStates : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        next: CategorySelectionState,
    ): CategorySelectionState =
        next.copy(
            categories = emptySet(),
            selectedCategories = emptySet(),
            monthlyBudget = 0.0,
            spentAmount = 0.0,
            monthlyBudgetError = MonthlyBudgetError.NO_ERROR,
        )
}
