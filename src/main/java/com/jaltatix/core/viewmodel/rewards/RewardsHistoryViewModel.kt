package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.core.custom.DataHelper

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * Function that identifies the transaction date of the specified reward transaction,
 * falling back to the posted date
 *
 * @return the transaction date as a local date by zone
 */
fun RewardTransaction.getTransactionDate(): LocalDate {
    // The transaction date wins whenever present; the posted date is used only when it is null.
    return DataHelper()
        .getLocalDateByZone(this.transDate ?: this.postedDate)
} // getTransactionDate()

/**
 * Function that identifies the transaction offset date of the specified reward transaction,
 * falling back to the posted date
 *
 * @return the transaction offset date
 */
fun RewardTransaction.getTransactionOffsetDate(): OffsetDateTime {
    // Same fallback as getTransactionDate, but the offset is kept instead of converting by zone.
    return this.transDate ?: this.postedDate
} // getTransactionOffsetDate()
