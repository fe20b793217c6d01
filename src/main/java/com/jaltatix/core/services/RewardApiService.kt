package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.RewardInfoResponseData

/**
 * Reward calls.
 */
interface RewardApiService {
    /** category narrows the rewards to a state or province; null gives all. */
    fun getRewardInfoFlow(category: String?): Flow<RewardInfoResponseData>
}
