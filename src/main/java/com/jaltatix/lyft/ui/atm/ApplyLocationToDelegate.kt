/*
 * Forwards the current location to an AtmLocationDelegate through its setLocation method.
 */
package com.jaltatix.lyft.ui.atm

import com.google.android.gms.maps.model.LatLng

private suspend fun applyLocationToDelegate(
    delegate: AtmLocationDelegate,
    currentLocation: LatLng
) {
    delegate.setLocation(currentLocation)
}
