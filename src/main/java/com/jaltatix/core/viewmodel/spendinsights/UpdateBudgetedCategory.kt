/*
 * Reducer that builds a Category from the constructor values and merges it into the budgeted
 * categories through the view model. The current budgetedCategories are first turned into a tree
 * set with model.toTreeSet. That set and the new Category then go to model.updateOrAddCategory.
 * Its result becomes budgetedCategories in the returned state copy.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category

internal class UpdateBudgetedCategory(
    private val model: SpendInsightsViewModel,
    private val categoryId: Int,
    private val monthlyAverage: UsdFormattedMoneyAmount,
    private val spending: UsdFormattedMoneyAmount,
    private val left: UsdFormattedMoneyAmount,
    private val budget: UsdFormattedMoneyAmount,
    private val progress: Percent,
    private val categoryName: String,
    private val icon: String,
    private val color: String,
) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        // The category name is used for both categoryName and title, so the two fields match for
        // every category built here.
        return state
            .copy(
                budgetedCategories = model.updateOrAddCategory(
                    model.toTreeSet(state.budgetedCategories),
                    Category(
                        categoryId = categoryId,
                        monthlyAverage = monthlyAverage,
                        spending = spending,
                        left = left,
                        budget = budget,
                        progress = progress,
                        categoryName = categoryName,
                        icon = icon,
                        color = color,
                        title = categoryName,
                    )
                )
            )
    }
}
