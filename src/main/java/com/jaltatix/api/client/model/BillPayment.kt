/*
 * Describes one bill payment as the history reply lists it: its ids, amount and fee, memo,
 * scheduled and payment dates, recipient, confirmation number and status. Every field is optional.
 * The dates are threeten LocalDate values, so the JSON parser needs an adapter registered for that
 * type.
 */
package com.jaltatix.api.client.model

import org.threeten.bp.LocalDate
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillPayment(
    @Json(name = "payment_ting")
    val paymentTing: String? = null,
    @Json(name = "to_ting")
    val toTing: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "fee_amount")
    val feeAmount: Double? = null,
    @Json(name = "memo")
    val memo: String? = null,
    @Json(name = "scheduled_date")
    val scheduledDate: LocalDate? = null,
    @Json(name = "payment_date")
    val paymentDate: LocalDate? = null,
    @Json(name = "recipient")
    val recipient: BillPayee? = null,
    @Json(name = "confirmation_number")
    val confirmationNumber: String? = null,
    @Json(name = "status")
    val status: BillPaymentStatus? = null
): Parcelable
