/*
 * Benefit statuses. Each @Json name matches its value, so Moshi maps the JSON string to the
 * constant and back.
 */
package com.jaltatix.api.client.model.avibra

import com.squareup.moshi.Json

enum class AvibraBenefitStatus(val value: String) {
    @Json(name = "not_eligible")
    NOT_ELIGIBLE("not_eligible"),

    @Json(name = "eligible")
    ELIGIBLE("eligible"),

    @Json(name = "core")
    CORE("core"),

    @Json(name = "essentials")
    ESSENTIALS("essentials");
}
