/*
 * Forwards the caught throwable to the view model as a RewardsHistoryError event.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransactionResponseData

import kotlinx.coroutines.flow.FlowCollector

internal class FetchTransactionsOnError(
    private val viewModel: RewardsHistoryViewModel,
) {
    /**
     * The collector is unused, and no state changes here, so isLoading is left as it was.
     */
    suspend operator fun invoke(collector: FlowCollector<RewardTransactionResponseData?>, e: Throwable) {
        viewModel.sendEvent(RewardsHistoryEvent.RewardsHistoryError(e))
    }
}
