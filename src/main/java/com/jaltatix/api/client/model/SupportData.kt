package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportData(
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "jaltatix_support")
    val jaltatixSupport: String? = null,
    @Json(name = "vts_support")
    val vtsSupport: String? = null,
    @Json(name = "maintenance")
    val maintenance: Maintenance? = null
): Parcelable
