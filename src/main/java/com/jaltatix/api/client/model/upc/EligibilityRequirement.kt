/*
 * Moshi reads each requirement's code and valid flag from same-named JSON keys.
 */
package com.jaltatix.api.client.model.upc

import com.squareup.moshi.Json

data class EligibilityRequirement(
    @Json(name = "code") val code: String,
    @Json(name = "valid") val valid: Boolean
)
