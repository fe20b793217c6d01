/*
 * Writes the merchant locations from a response into a new state snapshot.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.MerchantLocationResponse

/**
 * Update state with merchant locations response
 */
class LoadMerchantLocationsUpdate(
    private val response: MerchantLocationResponse
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        // A null data or locations value sets merchantLocations to null rather than keeping the
        // old list.
        return state.copy(merchantLocations = response.data?.locations?.toList())
    }
}
