/*
 * Returns a copy of the state with isLoading set, the counterpart of
 * ServiceUnavailableClearLoadingState.
 */
package com.jaltatix.core.viewmodel.rewards

internal object ServiceUnavailableSetLoadingState : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState) =
        state.copy(isLoading = true)
}
