/*
 * Returns a copy of the state with areFlagsEnabled set to false.
 */
package com.jaltatix.core.viewmodel.rewards

object DisableRewardFlag: ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(areFlagsEnabled = false)
    }
}
