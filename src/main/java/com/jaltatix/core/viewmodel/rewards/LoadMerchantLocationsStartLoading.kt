package com.jaltatix.core.viewmodel.rewards

/**
 * Update state when loading merchant locations starts
 */
object LoadMerchantLocationsStartLoading : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    /**
     * Only the loading flag changes; copy keeps every other field.
     */
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(
            isLoadingMerchantLocations = true
        )
    }
}
