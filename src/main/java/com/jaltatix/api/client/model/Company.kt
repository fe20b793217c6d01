/*
 * Company values, default or lyft, each matching its JSON name.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class Company(val value: String) {
    @Json(name = "default")
    DEFAULT("default"),

    @Json(name = "lyft")
    LYFT("lyft");
}
