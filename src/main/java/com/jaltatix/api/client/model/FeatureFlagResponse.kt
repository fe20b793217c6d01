/*
 * Wraps the paginated flag payload with a message and request status, which Moshi reads from JSON
 * keys of the same names.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureFlagResponse(
    @Json(name = "data")
    val data: PaginatedFeatureFlags?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: RequestStatus?,
) : Parcelable
