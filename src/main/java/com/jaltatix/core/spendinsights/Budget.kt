package com.jaltatix.core.spendinsights

import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

/**
 * The user's monthly budget as the dashboard shows it: the total, what is left, how much of it
 * is used, and the colour and icon of the gauge.
 */
data class Budget(
    val total: UsdFormattedMoneyAmount?,
    val remaining: UsdFormattedMoneyAmount?,
    val percentage: Percent,
    val color: String?,
    val icon: String?
)
