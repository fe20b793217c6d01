package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class PaymentType(val code: String) {
    @Json(name = "ACH")
    ACH("ACH"),

    @Json(name = "OCT")
    OCT("OCT"),

    @Json(name = "CARD")
    CARD("CARD"),

    /** A Canadian bank account (electronic funds transfer). */
    @Json(name = "EFT")
    EFT("EFT");
}
