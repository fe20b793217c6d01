/*
 * Sets two separate percentage fields of state in one copy.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Update state with percentage and filter percentage
 */
class UpdatePercentageState(
    private val percentage: Double,
    private val filterPercentage: Double
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        // The names cross: percentage goes to rewardPercentage, while filterPercentage goes to the
        // field named percentage.
        return state.copy(
            rewardPercentage = percentage,
            percentage = filterPercentage
        )
    }
}
