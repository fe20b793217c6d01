/*
 * Wraps a transaction reply as Moshi reads it: a status string, the transactions data and a
 * message, none of which has a default value.
 */
package com.jaltatix.api.client.model.highsavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class HighSavingsTransactionsResponse(
    @Json(name = "status")    val status:  String,
    @Json(name = "data")    val data:  HighSavingsTransactionsData,
    @Json(name = "message")    val message: String

) : Parcelable
