/*
 * Sets the view model's isLoading to true through TransactionsLoadingStarted; the collector
 * argument is unread, so nothing is emitted here.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransactionResponseData

import kotlinx.coroutines.flow.FlowCollector

internal class FetchTransactionsOnStart(
    private val viewModel: RewardsHistoryViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<RewardTransactionResponseData?>) {
        viewModel.setState(TransactionsLoadingStarted)
    }
}
