/*
 * State reducer that sets isPairFlag when either boolean is true. For example, (false, true) gives
 * true, and only (false, false) gives false.
 */
package com.jaltatix.core.viewmodel.savings

import kotlin.Pair

class SavingsListPairFlagUpdate(
    private val pair: Pair<Boolean, Boolean>
) : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(isPairFlag = (pair.first || pair.second))
    }
}
