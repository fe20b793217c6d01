/*
 * Returns a transaction's date from getTransactionDate, where the !! makes a missing date throw
 * NullPointerException.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

import org.threeten.bp.LocalDate

internal object HeaderDatesDate : (RewardTransaction) -> LocalDate {
    override fun invoke(transaction: RewardTransaction) =
        getTransactionDate(transaction)!!
}
