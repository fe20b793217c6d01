/*
 * Stores a received transactions array in the view state, then derives the pager key from its
 * final entry.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions

/**
 * Applies transactions
 * @param it Array<HighSavingsTransactions> - the transactions
 * @return Unit
 */
private fun HighYieldTransactionViewModel.applyTransactions(it: Array<HighSavingsTransactions>) {
    updateState { _ ->
        copy(
            formUpdates = it.asList(),
        )
    }
    // Runs as a second update after formUpdates is set; an empty array gives a null pager key.
    updateState { _ ->
        copy(
            pagerKey = it.asList().lastOrNull()?.transactionDate
        )
    }
}
