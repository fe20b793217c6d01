/*
 * JSON model for one statement: a link and its start and end dates as strings, made Parcelable
 * through @Parcelize.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountStatements(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "end_date")
    val endDate: String? = null
): Parcelable
