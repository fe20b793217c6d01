/*
 * Despite its name, this reducer only copies the given amount's numeric value into monthlyBudget.
 * It leaves isEditFlow untouched, which SetIsEditBudgetFlow sets instead.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class SetEditBudgetFlow(
    private val totalBudget: UsdFormattedMoneyAmount,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        next: CategorySelectionState,
    ): CategorySelectionState =
        next.copy(
            monthlyBudget = totalBudget.amount,
        )
}
