/*
 * Adds a distance tiebreak after another comparator. The two ATM locations are compared by miles
 * from myLocation only when the wrapped comparator returns 0.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.utils.distanceFrom
import kotlin.comparisons.compareValues

/**
 * Reads myLocation from viewModel.state.value on every comparison, so it uses the current location
 * rather than one fixed at construction. If that location is null, every fallback comparison is a
 * tie.
 */
class DistanceThenComparator<T>(private val comparator: Comparator<Any?>, private val viewModel: RewardsMapViewModel): Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        val distanceDiff = comparator.compare(p0, p1)
        if (distanceDiff != 0) return distanceDiff // the previous comparator decides unless it ties
        // else order by distance in miles from the user's location
        return compareValues(
            (p0 as AtmLocation).let { location ->
                viewModel.state.value.myLocation?.let { myLoc -> location.distanceFrom(myLoc) * 0.000621371 }
            }, (p1 as AtmLocation).let { location ->
                viewModel.state.value.myLocation?.let { myLoc -> location.distanceFrom(myLoc) * 0.000621371 }
            })
    }
}
