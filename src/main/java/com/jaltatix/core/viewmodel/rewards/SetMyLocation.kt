/*
 * Transform that replaces myLocation with the captured LatLng and copies every other state field
 * over unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class SetMyLocation(private val location: LatLng): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(myLocation = location)
    }
}
