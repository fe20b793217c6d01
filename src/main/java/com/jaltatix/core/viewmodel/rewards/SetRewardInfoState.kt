/*
 * Writes reward info, plus the percentage and category taken from it, into state in one copy.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardInfo

/**
 * Set reward info state update
 */
class SetRewardInfoState(
    private val rewardInfo: RewardInfo?
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        // With null info, or null fields in it, percentage falls to 0.0 and category to an empty
        // string, overwriting earlier values.
        return state.copy(
            rewardInfo = rewardInfo,
            rewardPercentage = rewardInfo?.percentage ?: 0.0,
            merchantCategory = rewardInfo?.category ?: ""
        )
    }
}
