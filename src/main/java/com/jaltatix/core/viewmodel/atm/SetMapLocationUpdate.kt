package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

/**
 * Replaces only mapLocation; fixedLocation, deviceLocation and every other field are copied
 * unchanged.
 */
class SetMapLocationUpdate(val latLng: LatLng) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(p1: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return p1.copy(
            mapLocation = latLng,
        )
    }
}
