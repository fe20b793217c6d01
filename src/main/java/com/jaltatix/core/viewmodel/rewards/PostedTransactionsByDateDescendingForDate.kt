/*
 * Orders a selected date's transactions newest first for PostedTransactionsDateUpdate.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

internal class PostedTransactionsByDateDescendingForDate : Comparator<RewardTransaction> {
    /**
     * Comparing b's date to a's flips the natural ascending order.
     */
    override fun compare(a: RewardTransaction, b: RewardTransaction): Int =
        compareValues(
            getTransactionDate(b),
            getTransactionDate(a)
        )
}
