/*
 * Orders ATM locations so that those with an upsideReward come first; among the rest, locations
 * tie.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.AtmLocation
import kotlin.comparisons.compareValues

class UpsideRewardDescendingComparator<T>: Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        // The arguments are swapped: if p0 has a reward and p1 does not, this computes
        // compareValues(false, true), which is negative, so p0 sorts first.
        return compareValues(
            (p1 as AtmLocation).upsideReward != null,
            (p0 as AtmLocation).upsideReward != null
        )
    }
}
