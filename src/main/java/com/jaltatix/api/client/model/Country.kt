package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * Both spellings the server sends are kept, so a code compares equal to one entry's value.
 */
enum class Country(val value: String) {
    @Json(name = "us")
    US("us"),

    @Json(name = "US")
    US_UPPER("US"),

    @Json(name = "CA")
    CA("CA"),

    @Json(name = "ca")
    ca("ca"),

    @Json(name = "MX")
    MX("MX");
}
