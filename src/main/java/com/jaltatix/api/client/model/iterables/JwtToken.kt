/*
 * Holds the required jwt_token string; a reply missing it fails to parse.
 */
package com.jaltatix.api.client.model.iterables

import com.squareup.moshi.Json

data class JwtToken(
    @Json(name = "jwt_token") val jwtToken: String
)
