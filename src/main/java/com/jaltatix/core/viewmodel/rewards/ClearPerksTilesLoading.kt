package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that returns the state copied with isLoading set to false.
 */
internal val ClearPerksTilesLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = false)
}
