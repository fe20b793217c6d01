/*
 * Orders ATM locations by their distance from a single point given at construction, so an
 * ascending sort places the nearest ATMs first.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.utils.distanceFrom

import java.util.Comparator

class AtmDistanceComparator(private val location: LatLng) : Comparator<AtmLocation> {
    override fun compare(o1: AtmLocation, o2: AtmLocation): Int {
        return compareValues(o1.distanceFrom(location), o2.distanceFrom(location))
    }
}
