/*
 * Flips isExpanded, so applying it twice returns the state to its original expanded value.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Toggle expanded state (true <-> false)
 */
object ToggleExpandedState : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(isExpanded = !state.isExpanded)
    }
}
