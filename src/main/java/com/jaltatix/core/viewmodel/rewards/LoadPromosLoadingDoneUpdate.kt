/*
 * Reducer returning a copy of the rewards state with isLoading false and other fields unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

object LoadPromosLoadingDoneUpdate : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState =
        state.copy(
            isLoading = false
        )
}
