/*
 * Sends a purse transactions response either into state, sorted by descending trans_date, or
 * unsorted to showSavings, as isForUPC selects.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.PurseTransactionsResponseData

internal suspend fun SavingsListViewModel.handlePurseTransactions(
    data: PurseTransactionsResponseData,
    isForUPC: Boolean
) {
    if (isForUPC) {
        updateState { state ->
            // Newest transactions first
            val sorted = data.purseTransactions.toList().sortedByDescending { tx -> tx.trans_date }
            state.copy(purseTransactions = sorted)
        }

    } else {
        // On this path the response's own order is kept.
        showSavings(data.purseTransactions.toList())
    }

}
