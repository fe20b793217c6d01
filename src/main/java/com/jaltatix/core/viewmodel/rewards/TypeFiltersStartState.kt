package com.jaltatix.core.viewmodel.rewards

internal object TypeFiltersStartState : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    /**
     * Sets only the loading flag while the type filters load.
     */
    override fun invoke(state: RewardsHistoryViewModelState) =
        state.copy(isLoading = true)
}
