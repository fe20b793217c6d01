/*
 * Reducer that sets isLoading to false; other state fields carry over through copy.
 */
package com.jaltatix.core.viewmodel.rewards

internal object TransactionsLoadingFinished :
    (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(isLoading = false)
    }
}
