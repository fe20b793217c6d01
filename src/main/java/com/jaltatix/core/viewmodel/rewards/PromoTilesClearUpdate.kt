/*
 * Reducer returning a copy of the rewards state with an empty promoTiles list.
 */
package com.jaltatix.core.viewmodel.rewards

object PromoTilesClearUpdate : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState) =
        state.copy(
            promoTiles = arrayListOf()
        )
}
