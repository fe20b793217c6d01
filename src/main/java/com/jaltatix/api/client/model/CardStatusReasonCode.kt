package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class CardStatusReasonCode(val value: String) {
    @Json(name = "lost")
    LOST("lost"),

    @Json(name = "stolen")
    STOLEN("stolen"),

    @Json(name = "damaged")
    DAMAGED("damaged"),

    @Json(name = "expired")
    EXPIRED("expired");
}
