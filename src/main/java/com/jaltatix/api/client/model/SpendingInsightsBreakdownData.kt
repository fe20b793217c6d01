package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One month's spending by category: the budgeted categories with their budgets, the others, and the
 * totals. [totalLeft] is negative when the budget is exceeded.
 */
@Parcelize
data class SpendingInsightsBreakdownData(
    @Json(name = "total_spending")
    val total_spending: Double = 0.0,
    @Json(name = "total_budget")
    val totalBudget: Double = 0.0,
    @Json(name = "total_budgeted_spending")
    val totalBudgetedSpending: Double = 0.0,
    @Json(name = "total_left")
    val totalLeft: Double = 0.0,
    @Json(name = "budgeted_spending")
    val budgetedSpending: List<BudgetedSpending> = emptyList(),
    @Json(name = "unbudgeted_spending")
    val unBudgetedSpending: List<UnbudgetedSpending> = emptyList()
): Parcelable

/** A budgeted category's month: [left] of its [budget] is negative when over. */
@Parcelize
data class BudgetedSpending(
    @Json(name = "category_id")
    val categoryId: Int = 0,
    @Json(name = "category")
    val category: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "color")
    val color: String = "",
    @Json(name = "spending")
    val spending: Double = 0.0,
    @Json(name = "budget")
    val budget: Double = 0.0,
    @Json(name = "left")
    val left: Double = 0.0,
    @Json(name = "percentage")
    val percentage: Double = 0.0,
    @Json(name = "monthly_average")
    val monthlyAverage: Double? = null
): Parcelable

@Parcelize
data class UnbudgetedSpending(
    @Json(name = "category_id")
    val categoryId: Int = 0,
    @Json(name = "category")
    val category: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "spending")
    val spending: Double = 0.0
): Parcelable
