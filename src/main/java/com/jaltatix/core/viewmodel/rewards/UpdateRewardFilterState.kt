/*
 * Replaces the reward filter in state; a null filter clears it rather than leaving the old one.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Update state with reward filter data
 */
class UpdateRewardFilterState(
    private val rewardsFilter: RewardsFilter?
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(rewardsFilter = rewardsFilter)
    }
}
