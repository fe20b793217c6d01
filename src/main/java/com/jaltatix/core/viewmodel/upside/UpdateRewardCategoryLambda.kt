package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

class UpdateRewardCategoryLambda(private val rewardCategory: UpsideMerchantCategory) :
    (UpsideViewState) -> UpsideViewState {

    override fun invoke(updateState: UpsideViewState): UpsideViewState {
        // Sets rewardCategory only; the reward-detail and tracking-detail categories stay
        // unchanged.
        return updateState.copy(rewardCategory = rewardCategory)
    }
}
