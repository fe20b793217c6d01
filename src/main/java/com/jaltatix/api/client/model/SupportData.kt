package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * How to reach customer support: a general number, an email, and the numbers of the other lines.
 */
@Parcelize
data class SupportData(
    @Json(name = "phone_number")
    val phoneNumber: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "jaltatix_support")
    val jaltatixSupport: String = "",
    @Json(name = "vts_support")
    val vtsSupport: String = "",
    @Json(name = "maintenance")
    val maintenance: Maintenance? = null
): Parcelable
