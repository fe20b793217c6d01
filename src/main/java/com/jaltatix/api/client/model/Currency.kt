/*
 * Currencies the API uses: US dollars and Mexican pesos.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class Currency(val value: String) {
    @Json(name = "USD")
    USD("USD"),

    @Json(name = "MXN")
    MXN("MXN")
}
