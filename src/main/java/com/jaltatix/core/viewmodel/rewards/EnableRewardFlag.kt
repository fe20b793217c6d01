/*
 * Returns a copy of the state with areFlagsEnabled true; DisableRewardFlag does the reverse.
 */
package com.jaltatix.core.viewmodel.rewards

object EnableRewardFlag: ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(areFlagsEnabled = true)
    }
}
