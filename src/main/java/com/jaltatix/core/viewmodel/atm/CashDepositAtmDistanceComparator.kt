/*
 * Compares two ATM locations by their distance from locationInlined, so sorting with it places the
 * nearest ATM first and equal distances compare as 0.
 */
package com.jaltatix.core.viewmodel.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.utils.distanceFrom
import kotlin.comparisons.compareValues

internal class CashDepositAtmDistanceComparator(
    private val locationInlined: LatLng,
) : Comparator<AtmLocation> {
    override fun compare(
        o1: AtmLocation,
        o2: AtmLocation,
    ): Int = compareValues(o1.distanceFrom(locationInlined), o2.distanceFrom(locationInlined))
}
