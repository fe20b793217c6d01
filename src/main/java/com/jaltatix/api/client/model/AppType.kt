/*
 * Names the client platform for the API; Android is the only value.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class AppType(val value: String) {
    @Json(name = "android")
    ANDROID("android");
}
