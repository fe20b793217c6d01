package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that clears isLoading, the same flag the other loading reducers set.
 */
internal val ClearHouseOffersLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = false)
}
