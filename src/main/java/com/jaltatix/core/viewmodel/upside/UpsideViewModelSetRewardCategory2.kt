/*
 * Replaces rewardCategory with the merchant category given at construction, leaving every other
 * state field exactly as it was.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

internal class UpsideViewModelSetRewardCategory2(private val rewardCategory: UpsideMerchantCategory) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            rewardCategory = rewardCategory
        )
}
