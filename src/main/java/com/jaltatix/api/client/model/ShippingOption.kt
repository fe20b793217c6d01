/*
 * Maps the shipping speeds standard and expedited to constants, keeping each string in value.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class ShippingOption(val value: String) {
    @Json(name = "standard")
    STANDARD("standard"),

    @Json(name = "expedited")
    EXPEDITED("expedited");
}
