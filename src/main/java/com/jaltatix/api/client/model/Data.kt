/*
 * Pairs a required bibson string and a session ID read from "session_id" with optional user
 * details.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data (

    val bibson: String,

    @Json(name = "session_id")
    val sessionID: String,

    val user: PaidAppUserDetails? = null

): Parcelable
