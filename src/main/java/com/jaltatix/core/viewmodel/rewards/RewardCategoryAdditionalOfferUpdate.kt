/*
 * Reducer setting isSingleOffer true only for an additional offer list of exactly one entry; null,
 * empty or longer lists give false.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.upside.UpsideCategory

class RewardCategoryAdditionalOfferUpdate(private val additionalOffer: List<UpsideCategory>?) :
    (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState =
        state.copy(
            isSingleOffer = additionalOffer?.size == 1
        )
}
