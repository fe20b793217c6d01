/*
 * A predicate that keeps only transactions whose date, as read by getTransactionDate, is not null.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

internal object TransactionHasDate : (RewardTransaction) -> Boolean {
    override fun invoke(transaction: RewardTransaction): Boolean {
        return getTransactionDate(transaction) != null
    }
}
