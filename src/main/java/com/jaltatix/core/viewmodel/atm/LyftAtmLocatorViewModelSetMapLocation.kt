/*
 * Reducer that stores the LatLng it was built with as mapLocation, so each new map point needs a
 * new reducer instance.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

internal class LyftAtmLocatorViewModelSetMapLocation(
    private val latLng: LatLng,
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(mapLocation = latLng)
}
