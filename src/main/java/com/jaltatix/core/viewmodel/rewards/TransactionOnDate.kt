/*
 * A predicate that matches transactions whose date equals the given header date; a transaction
 * without a date never matches, because null never equals a LocalDate.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

import org.threeten.bp.LocalDate

internal class TransactionOnDate(
    @JvmField private val headerDate: LocalDate,
) : (RewardTransaction) -> Boolean {
    override fun invoke(transaction: RewardTransaction): Boolean {
        return getTransactionDate(transaction) == headerDate
    }
}
