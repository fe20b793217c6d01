/*
 * Reads the current location from an UpsideViewState as a LatLng, or null when the state holds
 * none.
 */
package com.jaltatix.lyft.ui.upside

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.core.viewmodel.upside.UpsideViewState

internal object CurrentLocationGetter :
    Function1<UpsideViewState, LatLng?> {
    override fun invoke(state: UpsideViewState): LatLng? {
        return state.currentLocation
    }
}
