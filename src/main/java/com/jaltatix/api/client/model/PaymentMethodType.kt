/*
 * Maps the lowercase wire strings ach, eft, oct and card to constants; value repeats each string.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class PaymentMethodType(val value: String) {
    @Json(name = "ach")
    ACH("ach"),

    @Json(name = "eft")
    EFT("eft"),

    @Json(name = "oct")
    OCT("oct"),

    @Json(name = "card")
    CARD("card");
}
