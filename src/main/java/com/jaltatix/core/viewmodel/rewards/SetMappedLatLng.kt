/*
 * Transform that sets mappedLatLng to the captured LatLng, the field MappedLatLngGetter reads
 * back, and leaves myLocation as it was.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class SetMappedLatLng(private val location: LatLng): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(mappedLatLng = location)
    }
}
