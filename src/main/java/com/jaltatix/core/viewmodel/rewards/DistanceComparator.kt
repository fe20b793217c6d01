/*
 * Orders ATM locations by distance from the state's myLocation, scaled to miles by the 0.000621371
 * factor. Both arguments are cast to AtmLocation, so any other type throws. A null myLocation
 * makes both keys null, so compareValues reports a tie.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.utils.distanceFrom
import kotlin.comparisons.compareValues

class DistanceComparator<T>(private val state: RewardsMapViewModelState): Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        // distance in miles from the user's location
        return compareValues(
            (p0 as AtmLocation).let { location ->
                state.myLocation?.let { myLoc -> location.distanceFrom(myLoc) * 0.000621371 }
            }, (p1 as AtmLocation).let { location ->
                state.myLocation?.let { myLoc -> location.distanceFrom(myLoc) * 0.000621371 }
            })
    }
}
