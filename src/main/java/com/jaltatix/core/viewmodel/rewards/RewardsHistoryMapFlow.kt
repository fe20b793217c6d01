/*
 * Wraps a flow of transaction responses so that each collect call collects the upstream through a
 * new mapping collector, which emits each response's transactions as a list instead of the
 * response.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.api.client.model.RewardTransactionResponseData

import kotlinx.coroutines.flow.Flow

class RewardsHistoryMapFlow(
    private val upstream: Flow<RewardTransactionResponseData>,
) : Flow<Collection<RewardTransaction>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Collection<RewardTransaction>>) {
        upstream.collect(RewardsHistoryMapCollector(collector))
    }
}
