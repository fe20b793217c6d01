/*
 * Returns a copy of the given CategorySelectionState with only budgetError set to the captured
 * error, so it can be applied wherever a state-to-state function is accepted.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal class BudgetErrorStateUpdate(
    private val error: MonthlyBudgetError,
) : (CategorySelectionState) -> CategorySelectionState {
    override fun invoke(current: CategorySelectionState) =
        current.copy(budgetError = error)
}
