package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.SpendPerMonth
import org.threeten.bp.YearMonth

internal class SpendPerMonthUpdate(
    private val yearMonth: YearMonth,
    private val spending: Double
) : (DashboardState) -> DashboardState {

    /**
     * The whole spentCurrentMonth value is replaced, with spending wrapped as a USD amount; other
     * fields are kept.
     */
    override operator fun invoke(state: DashboardState): DashboardState {
        return state.copy(
            spentCurrentMonth = SpendPerMonth(
                yearMonth,
                UsdFormattedMoneyAmount(spending)
            )
        )
    }
}
