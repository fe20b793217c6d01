package com.jaltatix.api.client.model

/**
 * How to reach customer support: a general number, an email, and the numbers of the other lines.
 */
data class SupportData(
    val phoneNumber: String = "",
    val email: String = "",
    val jaltatixSupport: String = "",
    val vtsSupport: String = ""
)
