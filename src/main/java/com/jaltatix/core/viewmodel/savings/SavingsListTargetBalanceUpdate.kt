/*
 * State reducer that wraps a raw target balance in UsdFormattedMoneyAmount and stores it as
 * targetGoalBalance in a copy of the state, leaving every other field unchanged.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

class SavingsListTargetBalanceUpdate(
    private val balance: Double
) : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(
            targetGoalBalance = UsdFormattedMoneyAmount(balance)
        )
    }
}
