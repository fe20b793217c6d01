/*
 * Reducer that stores the LatLng it was built with as fixedLocation, so each new point needs a new
 * reducer instance.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

internal class LyftAtmLocatorViewModelSetFixedLocation(
    private val latLng: LatLng,
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(fixedLocation = latLng)
}
