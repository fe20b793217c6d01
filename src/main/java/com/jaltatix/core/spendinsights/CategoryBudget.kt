package com.jaltatix.core.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount

/**
 * The budget set for one spending category; category 0 stands for the overall budget.
 */
data class CategoryBudget(
    val categoryId: Int,
    val amount: UsdFormattedMoneyAmount
)
