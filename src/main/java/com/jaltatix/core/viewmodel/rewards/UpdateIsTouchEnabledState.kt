/*
 * Sets isTouchEnabled from the constructor flag, replacing the old value whatever it was, and
 * leaves other fields untouched.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Update state with touch enabled flag
 */
class UpdateIsTouchEnabledState(
    private val isTouchedEnabled: Boolean
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(isTouchEnabled = isTouchedEnabled)
    }
}
