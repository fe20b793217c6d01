/*
 * Builds a state reducer that fills the selected date's bottom-sheet data with the response's
 * transactions, sorted newest first.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransactionResponseData

internal class PostedTransactionsDateUpdate(
    private val dateData: RewardsListBottomSheetData?,
    private val response: RewardTransactionResponseData,
) : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(
        state: RewardsHistoryViewModelState,
    ): RewardsHistoryViewModelState {
        // Only transactionsForDate is replaced; other dateData fields are kept by copy. If
        // dateData is null, the safe call gives null and totalUpcBonusesForDate is set to null.
        return state.copy(
            totalUpcBonusesForDate = dateData?.copy(
                transactionsForDate = response.transactions.sortedWith(
                    PostedTransactionsByDateDescendingForDate()
                )
            )
        )
    }
}
