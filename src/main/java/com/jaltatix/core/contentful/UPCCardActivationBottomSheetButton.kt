package com.jaltatix.core.contentful

import com.google.gson.annotations.SerializedName

/**
 * The button of the card activation bottom sheet; read with Gson from the entry's "button" field.
 */
data class UPCCardActivationBottomSheetButton(
    val text: String = "",
    @SerializedName("click_action") val clickAction: String = ""
)
