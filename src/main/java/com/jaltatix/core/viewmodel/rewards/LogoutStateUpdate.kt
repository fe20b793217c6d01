/*
 * Marks the state as logged out and leaves every other field unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

object LogoutStateUpdate : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(isLogout = true)
    }
}
