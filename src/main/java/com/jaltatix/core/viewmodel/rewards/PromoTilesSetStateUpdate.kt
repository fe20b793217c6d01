/*
 * Reducer holding a RewardPromo list that it writes into promoTiles of each state it is given.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.contentful.RewardPromo

class PromoTilesSetStateUpdate(private val promos: List<RewardPromo>) :
    (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState) =
        state.copy(
            promoTiles = promos
        )
}
