/*
 * Holds whether a review prompt is shown, with its title and message, all nullable.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewData(
    @Json(name = "display")
    val display: Boolean? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "message")
    val message: String? = null
): Parcelable
