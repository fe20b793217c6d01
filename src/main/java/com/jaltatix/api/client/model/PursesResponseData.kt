package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PursesResponseData(
    @Json(name = "purses")
    val purses: Array<Purse>
): Parcelable
