package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that sets isLoading to true, leaving the other fields unchanged.
 */
internal val SetPerksTilesLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = true)
}
