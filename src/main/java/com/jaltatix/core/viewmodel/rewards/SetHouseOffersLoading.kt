package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that sets the shared isLoading flag to true in a copy.
 */
internal val SetHouseOffersLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = true)
}
