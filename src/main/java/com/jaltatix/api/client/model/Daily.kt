/*
 * Holds an optional total count and balance, mapped to the "total" and "balance" JSON keys.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Daily (

    @Json(name = "total")
    val total: Int? = null,

    @Json(name = "balance")
    val balance: Double? = null

): Parcelable
