package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

class UpdateRewardDetailCategoryLambda(private val rewardCategory: UpsideMerchantCategory) :
    (UpsideViewState) -> UpsideViewState {

    override fun invoke(updateState: UpsideViewState): UpsideViewState {
        // Sets only the reward-detail category; rewardCategory keeps its current value.
        return updateState.copy(rewardDetailCategory = rewardCategory)
    }
}
