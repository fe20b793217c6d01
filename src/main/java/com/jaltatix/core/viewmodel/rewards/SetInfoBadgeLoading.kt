package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that returns the state copy with isLoading set to true.
 */
internal val SetInfoBadgeLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = true)
}
