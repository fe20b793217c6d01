/*
 * State reducer that stores the auto-savings percentage in autoSavings. Applied to a state, it
 * returns a copy with only that field replaced, so all other fields carry over.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.custom.Percent

class SavingsListAutoSavingsPercentUpdate(
    private val percent: Double?
) : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        // A missing or zero percentage is shown as unknown
        return state.copy(
            autoSavings = if (percent != null && percent != 0.0) Percent.from(percent) else Percent.unknown()
        )
    }
}
