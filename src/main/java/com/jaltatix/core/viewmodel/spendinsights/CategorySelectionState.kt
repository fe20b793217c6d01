/*
 * Data class holding category-selection view state as an MviBaseViewState; every property is a
 * val, so changes go through copy().
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.viewmodel.MviBaseViewState

data class CategorySelectionState(
    val animatingJobsCounter: Int,
    val categories: Collection<Category>,
    val selectedCategories: Set<Category>,
    val isAllCategoriesSelected: Boolean,
    val monthlyBudget: Double,
    val allCategoriesBudget: Double,
    val isEditBudgetFlow: Boolean,
    val budgetError: MonthlyBudgetError = MonthlyBudgetError.NO_ERROR,
    val unSelectedCategories: List<Category> = emptyList(),
    val isError: Boolean = false,
) : MviBaseViewState
