package com.jaltatix.core.contentful

/**
 * The direct deposit banner; device names the platform it is meant for.
 */
data class DirectDepositBanner(
    val id: String,
    val clickAction: String,
    val image: String,
    val device: String,
    val hidden: Boolean
)
