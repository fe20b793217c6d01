package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.api.client.model.RewardTransactionResponseData

// Maps each response to a list of its transactions before passing it downstream.
class RewardsHistoryMapCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Collection<RewardTransaction>>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not RewardTransactionResponseData throws ClassCastException; an empty
        // response still emits an empty list.
        val transactions = (value as RewardTransactionResponseData).transactions.toCollection(ArrayList())
        downstream.emit(transactions)
    }
}
