/*
 * Replaces currentLocation with the LatLng captured at construction; every other state field
 * carries over through copy.
 */
package com.jaltatix.core.viewmodel.upside

import com.google.android.gms.maps.model.LatLng

internal class UpsideViewModelRefreshLocations11(private val location: LatLng) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            currentLocation = location
        )
}
