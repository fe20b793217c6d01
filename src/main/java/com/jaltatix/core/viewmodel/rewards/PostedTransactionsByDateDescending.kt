/*
 * Orders reward transactions newest first by the date getTransactionDate gives.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

internal class PostedTransactionsByDateDescending : Comparator<RewardTransaction> {
    /**
     * b is passed before a, which reverses the ascending order.
     */
    override fun compare(a: RewardTransaction, b: RewardTransaction): Int = compareValues(
        getTransactionDate(b),
        getTransactionDate(a)
    )
}
