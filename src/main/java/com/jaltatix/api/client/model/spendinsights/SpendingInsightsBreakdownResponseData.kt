package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingInsightsBreakdownResponseData(
    @Json(name = "budgeted_categories")
    val budgetedCategories: List<SpendingInsightBudget>? = null,
    @Json(name = "unbudgeted_categories")
    val unbudgetedCategories: List<SpendingInsightBudget>? = null,
    @Json(name = "overall_budget")
    val overallBudget: SpendingInsightBudget? = null
): Parcelable
