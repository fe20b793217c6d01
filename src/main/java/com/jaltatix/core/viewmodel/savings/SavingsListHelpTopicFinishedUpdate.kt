/*
 * State reducer that returns a copy with isLoading false. The balance and help-topic start
 * reducers share that one flag, so this clears loading for both.
 */
package com.jaltatix.core.viewmodel.savings

object SavingsListHelpTopicFinishedUpdate : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(isLoading = false)
    }
}
