/*
 * Sealed set of category-selection outcomes: three budget results plus an Error that carries the
 * failing Throwable.
 */
package com.jaltatix.core.viewmodel.spendinsights

sealed class CategorySelectionEvent {

    data object BudgetCreated : CategorySelectionEvent()
    data object BudgetUpdated : CategorySelectionEvent()
    data object BudgetDeleted : CategorySelectionEvent()
    data class Error(val throwable: Throwable) : CategorySelectionEvent()
}
