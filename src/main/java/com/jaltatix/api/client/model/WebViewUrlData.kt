/*
 * Holds one required url string; a reply without it fails to parse.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewUrlData(
    @Json(name = "url")
    val url: String
): Parcelable
