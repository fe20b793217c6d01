/*
 * Sets the auto-complete flag to the value fixed at construction, whatever the flag held before in
 * state.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Update state with auto-complete flag
 */
class UpdateIsAutoCompleteState(
    private val isAutoComplete: Boolean
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(isAutoComplete = isAutoComplete)
    }
}
