/*
 * A state reducer that writes the given coordinates to fixedLocation, not deviceLocation, and
 * copies every other field unchanged.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

class UpdateLocationUpdate(val location: LatLng) : Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            fixedLocation = location
        )
    }
}
