/*
 * A single token string from the API, null when not sent.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VGSToken(
    @Json(name = "token")
    val token: String? = null
): Parcelable
