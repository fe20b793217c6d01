/*
 * Describes a spending category with its monthly average and budget, plus two UI flags, isSelected
 * and showError, marked @Transient so the JSON mapping skips them. monthlyAverage and
 * budgetedAmount are vars, so a screen edits the budget in place through budgetAmount.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendInsightsCategoriesData(
    @Json(name = "id")
    val categoryId: Int? = null,
    @Json(name = "name")
    val category: String = "",
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "monthly_average")
    var monthlyAverage: Double? = null,
    @Json(name = "has_budget")
    val hasBudget: Boolean = false,
    @Json(name = "budget_amount")
    var budgetedAmount: Double? = null,
    @Transient
    var isSelected: Boolean = false,
    @Transient
    var showError: Boolean = false
): Parcelable {
    /**
     * Read-only alias of category, which defaults to an empty string rather than null.
     */
    val categoryName: String get() = category

    /** The amount being budgeted; starts as the budget the server holds. */
    var budgetAmount: Double?
        get() = budgetedAmount
        set(value) { budgetedAmount = value }
}
