/*
 * Reducer that writes the given map coordinate into the state's premierInit field and leaves every
 * other field as it was.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

class UpdateCurrentLocationUpdate(private val location: LatLng) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            premierInit = location
        )
}
