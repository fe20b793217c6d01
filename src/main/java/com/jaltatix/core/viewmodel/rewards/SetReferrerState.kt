/*
 * Replaces the state's referrer; passing null clears it instead of keeping the previous value.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Update state with referrer string
 */
class SetReferrerState(
    private val referrer: String?
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(referrer = referrer)
    }
}
