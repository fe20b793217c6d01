/*
 * Holds one list entry: id, title, subtitle and an integer icon, plus optional tag and amount
 * fields with their flags; Moshi maps JSON keys, sub_title to subTitle.
 */
package com.jaltatix.lyft.model

import com.squareup.moshi.Json

data class MoreElementList(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "sub_title")
    val subTitle: String,
    @Json(name = "icon")
    val icon:Int,
    @Json(name = "isTagPresent")
    val isTagPresent: Boolean = false,
    @Json(name = "tagTitle")
    val tagTitle: String = "",
    @Json(name = "amount")
    val amount: String = "",
    @Json(name="displayAmount")
    val displayAmount:Boolean = false
)
