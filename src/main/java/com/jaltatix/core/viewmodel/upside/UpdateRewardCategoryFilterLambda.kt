/*
 * Replaces the reward category filter list with the given one, leaving every other state field
 * unchanged.
 */
package com.jaltatix.core.viewmodel.upside

import java.util.ArrayList

class UpdateRewardCategoryFilterLambda(private val rewardCategory: ArrayList<UpsideOffersCategoryFilter>) :
    (UpsideViewState) -> UpsideViewState {

    override fun invoke(updateState: UpsideViewState): UpsideViewState {
        return updateState.copy(rewardCategoryFilter = rewardCategory)
    }
}
