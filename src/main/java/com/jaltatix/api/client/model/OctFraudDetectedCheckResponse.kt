package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * The outcome of the fraud check made before an instant transfer: the channel the user is allowed
 * to use ("MOBILE_CHANNEL" lets the transfer go on).
 */
data class OctFraudDetectedCheckResponse(
    @Json(name = "channel") val channel: String? = null
)
