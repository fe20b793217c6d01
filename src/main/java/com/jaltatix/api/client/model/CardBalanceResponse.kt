/*
 * Card balance reply: a status and a message, plus a balance read from the top level that defaults
 * to 0.0.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardBalanceResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "balance")
    val balance: Double = 0.0
): Parcelable
