/*
 * Sets the view model's isLoading to false through TransactionsLoadingFinished; the collector and
 * throwable are never read, so null and non-null causes behave alike.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransactionResponseData

import kotlinx.coroutines.flow.FlowCollector

internal class FetchTransactionsOnCompletion(
    private val viewModel: RewardsHistoryViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<RewardTransactionResponseData?>,
        e: Throwable?,
    ) {
        viewModel.setState(TransactionsLoadingFinished)
    }
}
