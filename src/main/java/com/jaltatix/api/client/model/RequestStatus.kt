/*
 * Maps the success and error status strings that response envelopes carry.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class RequestStatus(val value: String) {
    @Json(name = "success")
    SUCCESS("success"),

    @Json(name = "error")
    ERROR("error");
}
