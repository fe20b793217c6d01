/*
 * Holds one spending category read by Moshi: its display fields and its average, budgeted and
 * current spending.
 */
package com.jaltatix.api.client.model.spendinsights

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a key absent from the JSON stays null; Parcelize generates
 * the Parcelable code.
 */
@Parcelize
data class SpendingInsightsCategoriesResponseData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "average_spending")
    val averageSpending: Double? = null,
    @Json(name = "budget_this_month")
    val budgetThisMonth: Double? = null,
    @Json(name = "current_spending")
    val currentSpending: Double? = null,
    @Json(name = "current_spending_percent")
    val currentSpendingPercent: Double? = null
): Parcelable
