/*
 * Carries the spending insights payload: a list of Insights entries plus average monthly, average
 * daily and total spending.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import com.jaltatix.api.client.model.Insights

/**
 * An absent key leaves its property null, not an empty list or zero.
 */
@Parcelize
data class SpendingInsightsResponseData(
    @Json(name = "insights")
    val insights: List<Insights>? = null,
    @Json(name = "average_monthly_spending")
    val averageMonthlySpending: Double? = null,
    @Json(name = "average_daily_spending")
    val averageDailySpending: Double? = null,
    @Json(name = "total_spending")
    val totalSpending: Double? = null
): Parcelable
