package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponseData
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category

/** An amount the response leaves out counts as zero. */
internal fun Double?.toDoubleOrDefaultZero(): Double = this ?: 0.0

internal fun Double?.toIntOrDefaultZero(): Int = this?.toInt() ?: 0

/** A category of the spend insights responses with its month's spending and budget; none without an id. */
internal fun SpendingInsightsCategoriesResponseData.toCategory(): Category? = Category(
    id = id ?: return null,
    monthlyAverage = UsdFormattedMoneyAmount(averageSpending.toDoubleOrDefaultZero()),
    spending = UsdFormattedMoneyAmount(currentSpending.toDoubleOrDefaultZero()),
    budget = UsdFormattedMoneyAmount(budgetThisMonth.toDoubleOrDefaultZero()),
    progress = Percent.from(currentSpendingPercent.toIntOrDefaultZero()),
    name = name.orEmpty(),
    iconUrl = icon.orEmpty(),
    color = color.orEmpty(),
)
