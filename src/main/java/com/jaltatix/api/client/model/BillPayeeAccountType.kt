/*
 * Kind of bill payee account; each constant's value matches its JSON name.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

enum class BillPayeeAccountType(val value: String) {
    @Json(name = "custom")
    CUSTOM("custom"),

    @Json(name = "certified")
    CERTIFIED("certified");
}
