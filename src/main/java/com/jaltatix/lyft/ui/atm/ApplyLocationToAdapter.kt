/*
 * Forwards the current location to a PlaceArrayAdapter through its setLocation method.
 */
package com.jaltatix.lyft.ui.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.lyft.custom.PlaceArrayAdapter

private suspend fun applyLocationToAdapter(adapter: PlaceArrayAdapter, currentLocation: LatLng) {
    adapter.setLocation(currentLocation)
}
