/*
 * Transform that marks gas reward info as loading; StopRewardInfoLoading clears the same
 * isGasRewardInfoLoading flag.
 */
package com.jaltatix.core.viewmodel.rewards

object StartRewardInfoLoading: ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(isGasRewardInfoLoading = true)
    }
}
