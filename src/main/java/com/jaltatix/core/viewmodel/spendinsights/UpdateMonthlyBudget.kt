/*
 * Reducer that stores a raw Double as monthlyBudget and leaves monthlyBudgetError and spentAmount
 * untouched. SetEditBudgetFlow does the same from a UsdFormattedMoneyAmount.
 */
package com.jaltatix.core.viewmodel.spendinsights

class UpdateMonthlyBudget(
    private val updatedAmount: Double,
) : @ParameterName(name = "nextState") (
        @ParameterName(name = "nextState") CategorySelectionState,
    ) -> @ParameterName(name = "nextState") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState =
        state.copy(
            monthlyBudget = updatedAmount,
        )
}
