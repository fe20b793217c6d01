/*
 * Reducer that records the given coordinates as the clicked location in a copied state.
 */
package com.jaltatix.core.viewmodel.upside

import com.google.android.gms.maps.model.LatLng

internal class SetLocationState(private val latLng: LatLng) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState =
        state.copy(clickedLocationLatLng = latLng)
}
