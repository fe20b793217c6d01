/*
 * Returns a copy of the state with isLoading cleared and other fields unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

internal object ServiceUnavailableClearLoadingState : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState) =
        state.copy(isLoading = false)
}
