/*
 * Result of an instant card transfer: the amount, the fee charged and a confirmation code, each
 * nullable.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendOCTCardTransferDataResponse(
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "fee")
    val fee: Double? = null,
    @Json(name = "confirmation_code")
    val confirmationCode: String? = null
): Parcelable
