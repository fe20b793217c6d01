package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.rewards.RewardBannerResponse

/**
 * Takes a banner response and returns a reducer that stores its rewardBanners list.
 */
internal fun SetRewardBannersState(bannersResponse: RewardBannerResponse) =
    { state: RewardsTilesViewModelState ->
        state.copy(banners = bannersResponse.data.rewardBanners)
    }
