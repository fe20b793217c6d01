/*
 * Reducer returning a copy of the rewards state with isLoading true, other fields unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

object RewardCategoryTilesLoadingUpdate : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState =
        state.copy(
            isLoading = true
        )
}
