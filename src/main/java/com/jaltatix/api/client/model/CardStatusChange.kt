/*
 * Card states that a status change can name: active or frozen.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class CardStatusChange(val value: String) {
    @Json(name = "active")
    ACTIVE("active"),

    @Json(name = "frozen")
    FROZEN("frozen");
}
