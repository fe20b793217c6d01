/*
 * A state reducer that overwrites fixedLocation with the given coordinates and keeps all other
 * fields; UpdateLocationUpdate produces identical results.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

class UpdateLocationFromAutoCompleteUpdate(val location: LatLng) :
    Function1<LyftAtmLocatorViewModelState, LyftAtmLocatorViewModelState> {
    override fun invoke(oldState: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState {
        return oldState.copy(
            fixedLocation = location
        )
    }
}
