/*
 * State reducer that starts loading by returning a copy with isLoading set to true.
 */
package com.jaltatix.core.viewmodel.savings

object SavingsListBalanceStartedUpdate : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(isLoading = true)
    }
}
