/*
 * Reducer that returns a copy of the state with isLoading cleared.
 */
package com.jaltatix.core.viewmodel.rewards

internal val ClearBenefitTilesLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = false)
}
