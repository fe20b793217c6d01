package com.jaltatix.core.viewmodel.rewards

/**
 * Update state when loading merchant locations stops
 */
object LoadMerchantLocationsStopLoading : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    /**
     * Only the loading flag changes; merchant locations stay as they were.
     */
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(
            isLoadingMerchantLocations = false
        )
    }
}
