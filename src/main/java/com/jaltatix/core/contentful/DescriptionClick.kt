package com.jaltatix.core.contentful

import com.google.gson.annotations.SerializedName

/**
 * What a tap on a piece of Contentful text does; androidValue is the Android deep link or URL.
 */
data class DescriptionClick(
    val type: String = "",
    val value: String = "",
    @SerializedName("android_value") val androidValue: String = ""
)
