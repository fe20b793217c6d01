/*
 * Wraps the bill payment a send returns; it has no default, so it must be given.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendBillPaymentResponseData(
    @Json(name = "bill_payment")
    val billPayment: BillPayment
): Parcelable
