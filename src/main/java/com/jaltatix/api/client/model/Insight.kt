package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** This month's spending summary on the wallet and more screens; [budget] is null without a budget. */
@Parcelize
data class Insight(
    @Json(name = "total_spending")
    val totalSpending: Double? = null,
    @Json(name = "average_monthly_spending")
    val averageMonthlySpending: Double? = null,
    @Json(name = "budget")
    val budget: InsightBudget? = null
): Parcelable

/** The monthly budget: its [total], what [remaining] of it (negative when over) and how to draw it. */
@Parcelize
data class InsightBudget(
    @Json(name = "total")
    val total: Double = 0.0,
    @Json(name = "remaining")
    val remaining: Double = 0.0,
    @Json(name = "percentage")
    val percentage: Float = 0f,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "color")
    val color: String? = null
): Parcelable
