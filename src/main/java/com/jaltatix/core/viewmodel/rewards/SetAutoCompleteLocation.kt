/*
 * Transform that replaces myLocation with the LatLng given at construction, so later distance
 * comparisons measure from it.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class SetAutoCompleteLocation(private val location: LatLng): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(myLocation = location)
    }
}
