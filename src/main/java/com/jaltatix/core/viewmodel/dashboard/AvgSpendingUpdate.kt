package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class AvgSpendingUpdate(
    private val avgMonthlySpending: Double
) : (DashboardState) -> DashboardState {

    override operator fun invoke(state: DashboardState): DashboardState {
        // Only spentAvgPerMonth changes; the raw double is wrapped as a USD amount.
        return state.copy(spentAvgPerMonth = UsdFormattedMoneyAmount(avgMonthlySpending))
    }
}
