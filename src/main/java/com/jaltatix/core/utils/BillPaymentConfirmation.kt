/*
 * Holds the details of a bill payment confirmation as a Parcelable, with every field nullable, so
 * it can travel in Android bundles.
 */
package com.jaltatix.core.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class BillPaymentConfirmation(
    val amount: Double?,
    val recipientTing: String?,
    val paymentTing: String?,
    val fee: Double?,
    val name: String?,
    val date: LocalDate?,
    val deliveryBy: LocalDate?,
    val confirmationNumber : String?,
    val memo: String?
) : Parcelable
