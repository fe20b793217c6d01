package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Switches of the remaining features; a null switch reads as enabled.
 */
@Parcelize
data class Others(
    @Json(name = "discoverycenter")
    val discoverycenter: Boolean? = null
) : Parcelable
