/*
 * Transform that clears isGasRewardInfoLoading in a copy of the state, undoing
 * StartRewardInfoLoading.
 */
package com.jaltatix.core.viewmodel.rewards

object StopRewardInfoLoading: ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(isGasRewardInfoLoading = false)
    }
}
