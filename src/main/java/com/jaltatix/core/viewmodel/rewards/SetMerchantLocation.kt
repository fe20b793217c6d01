/*
 * Transform that writes the captured LatLng into myLocation, the same field the distance
 * comparators measure from.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class SetMerchantLocation(private val location: LatLng): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(myLocation = location)
    }
}
