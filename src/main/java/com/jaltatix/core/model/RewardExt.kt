/*
 * Maps a reward's category to the first RewardMCC entry whose code equals it, falling back to
 * OTHER when no entry matches.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.api.client.model.RewardTransaction

fun RewardInfo.getRewardMCC(): RewardMCC {
    return RewardMCC.values().firstOrNull { it.code == this.category } ?: RewardMCC.OTHER
}

fun RewardTransaction.getRewardMCC(): RewardMCC {
    return RewardMCC.values().firstOrNull { it.code == this.category } ?: RewardMCC.OTHER
}
