package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that copies the state with isLoading false, changing nothing else.
 */
internal val ClearInfoBadgeLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = false)
}
