/*
 * Merges unbudgeted categories from a spending insights breakdown into the view model's state,
 * with one setState call for each usable entry. If the response data or its unbudgetedSpending
 * list is null, nothing changes.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateUnbudgetedCategoriesJob(response: SpendingInsightsBreakdownResponse, model: SpendInsightsViewModel) {
    response.data
        ?.takeIf { it.unbudgetedSpending != null }
        ?.unbudgetedSpending?.forEach {
            val categoryId = it.categoryId
            val categoryName = it.categoryName
            val monthlyAverage = it.monthlyAverage?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }
            val amount = it.spending?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }
            val icon = it.icon
            val color = it.color
            // The id, name, icon, monthly average and spending are all required. The color is
            // optional.
            if (categoryId != null && categoryName != null && icon != null && monthlyAverage != null && amount != null) {
                // The lambda reads unbudgetedCategories from the state it is applied to, so each
                // entry builds on the result of the one before. A missing color is stored as an
                // empty string.
                model.setState {
                    copy(unbudgetedCategories = model.updateOrAddCategory(model.toTreeSet(unbudgetedCategories), Category(categoryId, monthlyAverage, amount, color = color.orEmpty(), name = categoryName, icon = icon)))
                }
            }
        }
}
