package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** The user a sign-up created. */
@Parcelize
data class PaidAppUserDetails(
    @Json(name = "user_id") val id: Long = 0,
    @Json(name = "ting") val userTing: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null
) : Parcelable
