package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingInsightsResponseData(
    @Json(name = "insights")
    val insights: List<SpendingInsight>? = null,
    @Json(name = "average_monthly_spending")
    val averageMonthlySpending: Double? = null,
    @Json(name = "average_daily_spending")
    val averageDailySpending: Double? = null
): Parcelable
