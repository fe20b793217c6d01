/*
 * Status, message and the JWT token object, each nullable, using the shared RequestStatus.
 */
package com.jaltatix.api.client.model.iterables

import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class JwtResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: JwtToken? = null
)
