package com.jaltatix.core.utils

import android.os.Parcelable
import com.jaltatix.core.ext.MoneyUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

/**
 * What the confirmation screen shows after money was sent. Bank numbers are null for instant
 * transfers.
 */
@Parcelize
data class SendMoneyConfirmation(
    val isInstant: Boolean,
    val amount: Double?,
    val balance: String?,
    val name: String?,
    val date: ZonedDateTime?,
    val message: String?,
    val confirmationNumber: String?,
    val bankAccountNumber: String?,
    val bankRoutingNumber: String?,
    val cardNumber: String?,
    val isOwnAccount: Boolean
) : Parcelable {

    /** The amount as "$12.50"; "" when there is none. */
    @IgnoredOnParcel
    val formattedAmount: String = MoneyUtil.formatAmountNoCurrency(amount)
}
