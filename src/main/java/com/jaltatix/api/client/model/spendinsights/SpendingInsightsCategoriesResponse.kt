/*
 * Status, message and two lists of categories, one under data and one under
 * financial_advisor_categories, sharing the same element type. Either list is null when its key is
 * absent.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.jaltatix.api.client.model.RequestStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingInsightsCategoriesResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: List<SpendingInsightsCategoriesResponseData>? = null,
    @Json(name = "financial_advisor_categories")
    val financialAdvisorCategories: List<SpendingInsightsCategoriesResponseData>? = null
): Parcelable
