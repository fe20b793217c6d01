/*
 * Lists the values a budget state's budgetError can hold, including NO_ERROR;
 * BudgetErrorStateUpdate writes one of them into the state.
 */
package com.jaltatix.core.viewmodel.spendinsights

enum class MonthlyBudgetError {
    NO_ERROR,
    NO_CATEGORY_SELECETD,
    MONTHLY_BUDGET_ZERO,
    INCREASE_BUDGET_SINGLE_CATEGORY,
    INCREASE_BUDGET_MULTIPLE_CATEGORIES,
    BUDGET_EXCEEDS_MAX_LIMIT,
    CATEGORY_WITH_ZERO_BUDGET,
}
