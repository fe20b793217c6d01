/*
 * Data part of the bill payment history reply: past payments as a list.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillPaymentHistoryResponseData(
    @Json(name = "history")
    val history: List<BillPayment>
): Parcelable
