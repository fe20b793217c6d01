package com.jaltatix.core.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import org.threeten.bp.YearMonth

/**
 * What the user spent in one month; one bar of the spend insights chart.
 */
data class SpendPerMonth(
    val yearMonth: YearMonth,
    val spending: UsdFormattedMoneyAmount
)
