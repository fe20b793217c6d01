/*
 * Closed set of budget outcomes; because it is sealed, an exhaustive when must cover all five
 * cases.
 */
package com.jaltatix.core.viewmodel.spendinsights

sealed class BudgetEvent {

    data object BudgetDeleted : BudgetEvent()
    data object ShowBudgetSetUpSuccessfully : BudgetEvent()
    data object ConfirmDeleteBudget : BudgetEvent()
    data object OnBudgetUpdatedSuccessfully : BudgetEvent()
    data class Error(val throwable: Throwable) : BudgetEvent()
}
