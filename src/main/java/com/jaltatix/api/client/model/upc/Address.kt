package com.jaltatix.api.client.model.upc

/**
 * Every field has a fixed default, so Address() needs no arguments.
 */
data class Address(
    val line1: String = "123 Main St",
    val city: String = "Toronto",
    val state: String = "ON",
    val postal_code: String = "M5V 2T6",
    val country: String = "CA"
)
