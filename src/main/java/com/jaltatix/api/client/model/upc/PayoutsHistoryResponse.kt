/*
 * Moshi-mapped Parcelable reply holding status and message strings, plus an optional data payload
 * that defaults to null.
 */
package com.jaltatix.api.client.model.upc

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutsHistoryResponse(
    @Json(name = "status") val status: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: UserPayoutsHistoryResponseData? = null
) : Parcelable
