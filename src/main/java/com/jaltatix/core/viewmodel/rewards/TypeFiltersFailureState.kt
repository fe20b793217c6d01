/*
 * Reducer for a failed type-filter load that copies the state with isLoading cleared.
 */
package com.jaltatix.core.viewmodel.rewards

internal object TypeFiltersFailureState : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState) =
        state.copy(isLoading = false)
}
