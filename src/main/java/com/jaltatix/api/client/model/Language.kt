package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * Moshi uses the Json name, with its case kept, for example "fr-ca".
 */
enum class Language(val value: String) {
    @Json(name = "EN")
    EN("EN"),

    @Json(name = "en-CA")
    EN_CA("en-CA"),

    @Json(name = "fr-ca")
    FR_CA("fr-ca"),

    @Json(name = "en-")
    EN_("en-"),

    @Json(name = "FR")
    FR("FR"),

    @Json(name = "ES")
    ES("ES");
}
