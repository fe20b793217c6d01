/*
 * Data of the link card reply: the linked card's ting and a proxy string, both optional.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkCardResponseData(
    @Json(name = "ting")
    val ting: String? = null,
    @Json(name = "proxy")
    val proxy: String? = null
): Parcelable
