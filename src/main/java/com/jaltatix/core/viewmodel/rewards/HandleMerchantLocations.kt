/*
 * Sends a merchant location response either to a repeated search at another zoom or into view
 * model state.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.MerchantLocationResponse

suspend fun handleMerchantLocations(
    response: MerchantLocationResponse,
    zoom: Int,
    viewModel: RewardsMapViewModel,
    fallbackCenter: LatLng
) {
    // A missing data or locations value is null, not empty, so it skips the retry and is stored.
    val merchants = response.data?.locations
    // An empty (but present) result for 4 repeats the search with 14 instead
    if (zoom == 4 && merchants != null && merchants.isEmpty()) {
        viewModel.loadMerchantLocations(fallbackCenter, 14)
    } else {
        viewModel.updateState(LoadMerchantLocationsUpdate(response))
    }
}
