package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The monthly transfer limit, as Daily holds the daily one: its total and what is left of it.
 */
@Parcelize
data class Monthly(

    @Json(name = "total")
    val total: Int? = null,

    @Json(name = "balance")
    val balance: Double? = null

): Parcelable
