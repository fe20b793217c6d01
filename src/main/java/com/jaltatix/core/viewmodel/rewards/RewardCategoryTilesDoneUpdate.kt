/*
 * Reducer returning a copy of the rewards state with isLoading false, other fields unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

object RewardCategoryTilesDoneUpdate : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState =
        state.copy(
            isLoading = false
        )
}
