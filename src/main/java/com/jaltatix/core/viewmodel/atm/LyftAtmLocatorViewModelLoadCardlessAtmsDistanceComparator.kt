/*
 * Orders ATM locations nearest first by comparing each one's distance from a single fixed point.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.utils.distanceFrom

/**
 * Orders ATM locations by their distance from [location].
 */
class LyftAtmLocatorViewModelLoadCardlessAtmsDistanceComparator(
    private val location: LatLng
) : Comparator<AtmLocation> {

    override fun compare(
        o1: AtmLocation,
        o2: AtmLocation
    ): Int {
        // Distances 3 and 1 give a positive result, so the second ATM sorts first.
        return compareValues(o1.distanceFrom(location), o2.distanceFrom(location))
    }
}
