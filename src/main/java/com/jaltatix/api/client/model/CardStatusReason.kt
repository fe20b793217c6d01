package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * __BLANK is the empty choice, listed first, before the user picks a reason.
 */
enum class CardStatusReason(val value: String) {
    @Json(name = "")
    __BLANK(""),

    @Json(name = "stolen")
    STOLEN("stolen"),

    @Json(name = "lost")
    LOST("lost"),

    @Json(name = "damaged")
    DAMAGED("damaged"),

    @Json(name = "expired")
    EXPIRED("expired");
}
