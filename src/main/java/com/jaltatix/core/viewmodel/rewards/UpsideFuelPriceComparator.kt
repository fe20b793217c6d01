package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation
import kotlin.comparisons.compareValues

/**
 * Breaks the wrapped comparator's ties by the cheapest discounted price. A null price, with no
 * upsideReward, sorts first.
 */
class UpsideFuelPriceComparator<T>(private val comparator: Comparator<Any?>): Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        val distanceDiff = comparator.compare(p0, p1)
        if (distanceDiff != 0) return distanceDiff // the previous comparator decides unless it ties
        // else order by discounted fuel price, ascending
        return compareValues(
            (p0 as AtmLocation).upsideReward?.discountedFuelPrice,
            (p1 as AtmLocation).upsideReward?.discountedFuelPrice
        )
    }
}
