/*
 * Reports whether getTransactionDate yields a date, which is when HeaderDatesDate can return
 * without throwing.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

internal object HeaderDatesHasDate : (RewardTransaction) -> Boolean {
    override fun invoke(transaction: RewardTransaction) =
        getTransactionDate(transaction) != null
}
