/*
 * Reducer that sets isLoading to true; it writes the same flag as the other loading reducers.
 */
package com.jaltatix.core.viewmodel.rewards

internal object SummaryLoadingStarted :
    (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(isLoading = true)
    }
}
