/*
 * Returns a reducer that sets atmLocations and userLocation in one copy, leaving atmList
 * untouched.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation

internal fun loadAtmAsyncSetState(
    atms: List<AtmLocation>,
    location: LatLng,
): (AtmLocatorViewModelState) -> AtmLocatorViewModelState = { state ->
    state.copy(
        atmLocations = atms,
        userLocation = location,
    )
}
