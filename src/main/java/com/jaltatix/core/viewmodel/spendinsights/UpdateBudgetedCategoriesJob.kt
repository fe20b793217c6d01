/*
 * Pushes budgeted category figures from a spending insights breakdown into the view model, with
 * one BudgetedCategoryUpdate through setState for each complete entry. The money fields are
 * wrapped as USD formatted amounts, and the percentage is wrapped as a Percent. If the response
 * data or its budgetedSpending list is null, state is not touched.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateBudgetedCategoriesJob(response: SpendingInsightsBreakdownResponse, model: SpendInsightsViewModel) {
    response.data
        ?.takeIf { it.budgetedSpending != null }
        ?.budgetedSpending?.forEach {
            val categoryId = it.categoryId
            val categoryName = it.categoryName
            val spending = it.spending?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }
            val monthlyAverage = it.monthlyAverage?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }
            val icon = it.icon
            val budget = it.budget?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }
            val percentage = it.percentage?.let { percentage -> Percent.from(percentage.toDouble()) }
            val color = it.color
            val amountLeft = it.amountLeft?.let { amount -> UsdFormattedMoneyAmount(amount.toDouble()) }

            // All nine values must be present. Otherwise the entry is skipped silently and the
            // earlier categories stay as they were.
            if (categoryId != null && categoryName != null && icon != null && spending != null && budget != null && percentage != null && color != null && amountLeft != null && monthlyAverage != null) {
                // There is one state update for each valid entry, so the updates are applied in
                // the order the response lists them.
                model.setState(BudgetedCategoryUpdate(model, categoryId, monthlyAverage, spending, amountLeft, budget, percentage, categoryName, icon, color))
            }
        }
}
