/*
 * A breakdown reply in the spendinsights package, separate from the model package's class of the
 * same name. It holds lists of budgeted and unbudgeted categories and an overall budget, placed
 * beside status and message rather than under data.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.jaltatix.api.client.model.RequestStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingInsightsBreakdownResponse(
    @Json(name = "status")
    val status: RequestStatus? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "budgeted_categories")
    val budgetedCategories: List<SpendingInsightsCategoriesResponseData>? = null,
    @Json(name = "unbudgeted_categories")
    val unbudgetedCategories: List<SpendingInsightsCategoriesResponseData>? = null,
    @Json(name = "overall_budget")
    val overallBudget: SpendingInsightBudget? = null
): Parcelable
