/*
 * Function object that reads mappedLatLng from a state and passes any null through unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

class MappedLatLngGetter: (RewardsMapViewModelState) -> LatLng? {
    override fun invoke(state: RewardsMapViewModelState): LatLng? {
        return state.mappedLatLng
    }
}
