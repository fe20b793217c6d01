package com.jaltatix.api.client.model.upc

/**
 * Every field has a fixed default, so ExpressConsent() needs no arguments.
 */
data class ExpressConsent(
    val type: String = "terms_and_conditions",
    val accepted: Boolean = true
)
