package com.jaltatix.api.client.model.upc

/**
 * Every field has a fixed default, so Tin() needs no arguments.
 */
data class Tin(
    val jurisdiction: String = "Canada",
    val tin: String = "",
    val comment: String = ""
)
