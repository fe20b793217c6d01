/*
 * Function object that returns the state's myLocation, which the distance comparators measure
 * from.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class MyLocationGetter: (RewardsMapViewModelState) -> LatLng? {
    override fun invoke(state: RewardsMapViewModelState): LatLng? {
        return state.myLocation
    }
}
