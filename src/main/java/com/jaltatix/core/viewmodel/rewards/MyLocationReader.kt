/*
 * Reads myLocation from the given state, null included, just as MyLocationGetter does.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class MyLocationReader: ((RewardsMapViewModelState) -> LatLng?) {
    override fun invoke(state: RewardsMapViewModelState): LatLng? {
        return state.myLocation
    }
}
