package com.jaltatix.core.contentful

import com.google.gson.annotations.SerializedName

/**
 * How a piece of Contentful text is styled; read with Gson from an entry's JSON field.
 */
data class Attributes(
    val font: String = "",
    @SerializedName("text_color") val textColor: String = "",
    @SerializedName("text_style") val textStyle: String = "",
    @SerializedName("text_weight") val textWeight: String = ""
)
