/*
 * Wraps the user info reply in the same shape as the transactions reply: a status, the user's data
 * and a message.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class HighSavingsUserInfoResponse(

    @Json(name = "status") val status: String,
    @Json(name = "data") val data:  HighSavingsUserInfoData,
    @Json(name = "message") val message: String

) : Parcelable
