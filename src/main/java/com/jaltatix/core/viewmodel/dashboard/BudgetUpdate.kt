/*
 * Builds a state reducer that replaces the dashboard budget with one made from a spending insight
 * budget, keeping the other state fields.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.spendinsights.SpendingInsightBudget
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Budget
import kotlin.math.abs

internal class BudgetUpdate(
    private val budget: SpendingInsightBudget
) : (DashboardState) -> DashboardState {

    override operator fun invoke(state: DashboardState): DashboardState {
        // A null total or remaining stays null. Remaining is stored as its absolute value, so
        // -12.5 shows as 12.5. A null percentage becomes 0.0 before Percent.from.
        return state.copy(
            budget = Budget(
                total = budget.total?.let { UsdFormattedMoneyAmount(it.toDouble()) },
                remaining = budget.remaining?.let { UsdFormattedMoneyAmount(abs(it.toDouble())) },
                percentage = Percent.from(budget.percentage?.toDouble() ?: 0.0),
                color = budget.color,
                icon = budget.icon
            )
        )
    }
}
