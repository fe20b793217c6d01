/*
 * Reducer that sets isLoading to true; other state fields carry over through copy.
 */
package com.jaltatix.core.viewmodel.rewards

internal object TransactionsLoadingStarted :
    (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(isLoading = true)
    }
}
