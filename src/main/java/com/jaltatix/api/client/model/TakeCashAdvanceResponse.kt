/*
 * The reply to taking a cash advance: status and message, plus a data object that must hold the
 * new cash advance, because neither data nor cashAdvance is nullable.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakeCashAdvanceResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: TakeCashAdvanceData
): Parcelable

/** The advance just taken. */
@Parcelize
data class TakeCashAdvanceData(
    @Json(name = "cash_advance")
    val cashAdvance: CashAdvance
): Parcelable
