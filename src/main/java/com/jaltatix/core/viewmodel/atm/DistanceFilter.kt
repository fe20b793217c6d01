package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.utils.calculateDistanceInKm

// Matches locations more than 3 km away from the source position.
internal class DistanceFilter(
    private val sourceLatLng: LatLng
) : (AtmLocation) -> Boolean {
    override fun invoke(location: AtmLocation): Boolean {
        // The comparison is strict, so a location exactly 3.0 km away does not match.
        return calculateDistanceInKm(location, sourceLatLng) > 3.0
    }
}
