/*
 * Sets only the tracking category; rewardCategory and the reward-detail category keep their
 * current values.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

class UpdateTrackingRewardCategoryLambda(private val category: UpsideMerchantCategory) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(updateState: UpsideViewState): UpsideViewState =
        updateState.copy(
            trackingCategory = category
        )
}
