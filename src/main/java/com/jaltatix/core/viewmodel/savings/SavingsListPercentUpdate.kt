/*
 * State reducer that stores Percent.calculate of the current value and the target's amount in
 * autoSavingsPercent. That field is separate from the autoSavings set by
 * SavingsListAutoSavingsPercentUpdate, and both inputs are fixed when the reducer is built.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

class SavingsListPercentUpdate(
    private val current: Double,
    private val target: UsdFormattedMoneyAmount
) : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(
            autoSavingsPercent = Percent.calculate(current, target.amount)
        )
    }
}
