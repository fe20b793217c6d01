/*
 * Comparator ordering RewardInfo values by ascending rank; compareValues ranks null below any
 * value.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardInfo

class RewardInfoRankComparator : Comparator<RewardInfo> {
    override fun compare(r1: RewardInfo, r2: RewardInfo): Int =
        compareValues(r1.rank, r2.rank)
}
