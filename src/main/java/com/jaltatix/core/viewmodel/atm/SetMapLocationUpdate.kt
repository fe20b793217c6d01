/*
 * A state reducer that stores the given coordinates as mapLocation, returning a copy with every
 * other field unchanged.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

class SetMapLocationUpdate(val latLng: LatLng) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            mapLocation = latLng,
        )
    }
}
