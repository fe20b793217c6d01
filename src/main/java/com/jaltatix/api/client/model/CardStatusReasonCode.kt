package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** Why the card has its status, as the backend's numeric code (3009: closed for dormancy). */
@Parcelize
data class CardStatusReasonCode(
    @Json(name = "code")
    val code: Int? = null
) : Parcelable
