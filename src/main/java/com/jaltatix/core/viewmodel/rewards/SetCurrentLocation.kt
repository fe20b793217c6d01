/*
 * Transform that overwrites myLocation with the captured LatLng, the same field that SetMyLocation
 * and SetAutoCompleteLocation write.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class SetCurrentLocation(private val location: LatLng): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(myLocation = location)
    }
}
