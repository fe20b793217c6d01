/*
 * Channel values the API accepts: lyft or paid_app.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class Channel(val value: String) {
    @Json(name = "lyft")
    LYFT("lyft"),

    @Json(name = "paid_app")
    PAID_APP("paid_app");
}
