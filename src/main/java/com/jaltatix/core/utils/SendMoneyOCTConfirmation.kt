package com.jaltatix.core.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

/**
 * What the confirmation screen shows after money was sent to an external card; to names the card.
 */
@Parcelize
data class SendMoneyOCTConfirmation(
    val amount: Double?,
    val fee: Double?,
    val to: String?,
    val date: ZonedDateTime?,
    val confirmationNumber: String?
) : Parcelable
