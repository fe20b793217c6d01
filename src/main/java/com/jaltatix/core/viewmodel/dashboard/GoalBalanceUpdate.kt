package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

/**
 * Stores the raw Double as a USD-formatted amount in goalBalance.
 */
internal class GoalBalanceUpdate(
    val amount: Double
) : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(goalBalance = UsdFormattedMoneyAmount(amount))
}
