/*
 * Envelope for the spending dashboard; its data wraps a single insight, and every level, envelope
 * data and insight alike, may be null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendInsightsDashboardResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: SpendInsightsDashboardData? = null
): Parcelable

/**
 * Holds the insight object alone, null when missing.
 */
@Parcelize
data class SpendInsightsDashboardData(
    @Json(name = "insight")
    val insight: Insight? = null
): Parcelable
