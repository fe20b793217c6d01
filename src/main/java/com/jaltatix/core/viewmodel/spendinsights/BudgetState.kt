package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The budget being edited: [budgetAmount] is the overall budget as entered, [spendCategories] the
 * categories with their budgets (category 0 takes [remainingBudget]). [animatingJobsCounter] counts
 * the requests running.
 */
data class BudgetState(
    val animatingJobsCounter: Int,
    val budgetAmount: UsdFormattedMoneyAmount,
    val overallBudget: UsdFormattedMoneyAmount,
    val showCategoryBudgetNotEqTotalBudgetError: Boolean,
    val showInsufficientBudgetError: Boolean,
    val showBudgetNotEqTotalBudgetError: Boolean,
    val spendCategories: Set<Category>,
    val remainingBudget: UsdFormattedMoneyAmount,
    val selectedCategory: Category,
    val isSaveEnabled: Boolean,
    val allCategoriesBudgetedMode: Boolean,
) : MviBaseViewState
