/*
 * Reducer that returns a copy of the rewards state with an empty promos list.
 */
package com.jaltatix.core.viewmodel.rewards

object ClearPromosUpdate : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState) =
        state.copy(
            promos = arrayListOf()
        )
}
