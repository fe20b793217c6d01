/*
 * State reducer that begins help-topic loading by returning a copy with isLoading set to true.
 */
package com.jaltatix.core.viewmodel.savings

object SavingsListHelpTopicStartedUpdate : (SavingsListViewModelState) -> SavingsListViewModelState {

    /**
     * @suppress
     */
    override fun invoke(state: SavingsListViewModelState): SavingsListViewModelState {
        return state.copy(isLoading = true)
    }
}
