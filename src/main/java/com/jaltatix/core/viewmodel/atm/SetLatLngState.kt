/*
 * Reducer holding a LatLng that it writes into the state's location field, leaving the rest of the
 * copy unchanged.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng

internal class SetLatLngState(private val latLng: LatLng) :
    (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(state: AtmLocatorViewModelState): AtmLocatorViewModelState {
        return state.copy(
            location = latLng,
        )
    }
}
