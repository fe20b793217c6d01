/*
 * Stores the given LatLng as currentLocation, the same single-field update the location refresh
 * applies; other fields are kept.
 */
package com.jaltatix.core.viewmodel.upside

import com.google.android.gms.maps.model.LatLng

internal class UpsideViewModelSetCurrentLocation1(private val latLng: LatLng) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            currentLocation = latLng
        )
}
