/*
 * Stores in progressPercent the result of Percent.calculate on the raw amounts behind current and
 * target.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.FormattedMoneyAmount
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

internal class ProgressPercentUpdate(
    val current: FormattedMoneyAmount,
    val target: FormattedMoneyAmount
) : (DashboardState) -> DashboardState {
    /**
     * Both amounts must be UsdFormattedMoneyAmount instances; any other FormattedMoneyAmount
     * throws ClassCastException at the cast.
     */
    override fun invoke(state: DashboardState) = state.copy(
        progressPercent = Percent.calculate(
            (current as UsdFormattedMoneyAmount).amount,
            (target as UsdFormattedMoneyAmount).amount
        )
    )
}
