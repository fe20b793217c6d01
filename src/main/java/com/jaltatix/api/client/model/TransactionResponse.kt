/*
 * Top-level transaction API reply, read from JSON by Moshi. Status, message and data are all
 * non-null, so none of the three may be missing. Parcelable lets the reply pass between Android
 * components.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionResponse (
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: TransactionResponseData
) : Parcelable
