package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation
import kotlin.comparisons.compareValues

/**
 * Breaks the wrapped comparator's ties by the larger offer discount. The arguments are swapped
 * below to get descending order.
 */
class OfferDiscountDescendingComparator<T>(private val comparator: Comparator<Any?>, private val viewModel: RewardsMapViewModel): Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        val distanceDiff = comparator.compare(p0, p1)
        if (distanceDiff != 0) return distanceDiff // the previous comparator decides unless it ties
        // else order by offer discount, descending
        return compareValues(
            viewModel.getOfferDiscount(p1 as AtmLocation),
            viewModel.getOfferDiscount(p0 as AtmLocation)
        )
    }
}
