/*
 * Maps a transaction to its date via getTransactionDate; a null date throws NullPointerException,
 * so callers must pass only dated transactions.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

import org.threeten.bp.LocalDate

internal object TransactionDateOf : (RewardTransaction) -> LocalDate {
    override fun invoke(transaction: RewardTransaction): LocalDate {
        return getTransactionDate(transaction)!!
    }
}
