/*
 * A request body with one optional email field, sent as JSON.
 */
package com.jaltatix.api.client.model.iterables

import com.squareup.moshi.Json

data class JwtRequest(
    @Json(name = "email") val email: String? = null
)
