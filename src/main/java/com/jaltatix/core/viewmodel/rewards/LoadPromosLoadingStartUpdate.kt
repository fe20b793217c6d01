/*
 * Reducer returning a copy of the rewards state with isLoading set to true.
 */
package com.jaltatix.core.viewmodel.rewards

object LoadPromosLoadingStartUpdate : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState) =
        state.copy(
            isLoading = true
        )
}
