/*
 * Reads the merchant category of the reward detail from an UpsideViewState, giving null when the
 * state holds none.
 */
package com.jaltatix.lyft.ui.upside

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.viewmodel.upside.UpsideViewState

internal object RewardDetailCategoryGetter :
    Function1<UpsideViewState, UpsideMerchantCategory?> {
    override fun invoke(state: UpsideViewState): UpsideMerchantCategory? {
        return state.rewardDetailCategory
    }
}
