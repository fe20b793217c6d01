/*
 * Builds a reducer that replaces postedTransactions with the response's transactions ordered
 * newest first.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransactionResponseData

internal class PostedTransactionsSortedState(
    private val response: RewardTransactionResponseData,
) : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(
        state: RewardsHistoryViewModelState,
    ): RewardsHistoryViewModelState {
        // sortedWith returns a new, stable-sorted list, so transactions with equal dates keep
        // their response order. Fields other than postedTransactions are copied unchanged.
        val sortedTransactions = response.transactions.sortedWith(
            PostedTransactionsByDateDescending()
        )
        return state.copy(postedTransactions = sortedTransactions)
    }
}
