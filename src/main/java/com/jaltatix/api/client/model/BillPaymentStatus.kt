/*
 * State of a bill payment: sent, pending or cancelled, each value matching its JSON name.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class BillPaymentStatus(val value: String) {
    @Json(name = "sent")
    SENT("sent"),

    @Json(name = "pending")
    PENDING("pending"),

    @Json(name = "cancelled")
    CANCELLED("cancelled");
}
