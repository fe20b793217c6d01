/*
 * Routes a fetched batch of reward transactions into view model state. It picks one of two
 * reducers from the status it was built with, then applies that reducer with updateState.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransactionResponseData

internal class PostedTransactionsHandler(
    private val status: String,
    private val viewModel: RewardsHistoryViewModel,
    private val dateData: RewardsListBottomSheetData?,
) {
    suspend operator fun invoke(
        data: RewardTransactionResponseData,
    ) {
        // Pending transactions fill the main list; others fill the selected date's bottom sheet
        if (status == "pending") {
            // The check is an exact, case-sensitive match, so a status such as "Pending" takes the
            // else branch.
            viewModel.updateState(
                PostedTransactionsSortedState(
                    response = data
                )
            )
        } else {
            // dateData is passed on even when null, and in that case the reducer clears the
            // bottom-sheet data.
            viewModel.updateState(
                PostedTransactionsDateUpdate(
                    dateData = dateData,
                    response = data
                )
            )
        }
    }
}
