/*
 * Holds a transaction's optional title, body and short description, read from JSON by Moshi and
 * Parcelable; a field missing from the JSON stays null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionInfo(
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "short_description") val shortDescription: String? = null,
) : Parcelable
