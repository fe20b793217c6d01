/*
 * An envelope of status, message and spending-insights data, whose data type comes from the
 * spendinsights package. Each field is nullable and defaults to null when its key is absent.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData

@Parcelize
data class SpendingInsightsResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: SpendingInsightsResponseData? = null
): Parcelable
