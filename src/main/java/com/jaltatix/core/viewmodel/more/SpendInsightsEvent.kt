/*
 * Budget action outcomes: an error carrying its throwable, or a singleton success for create,
 * update or delete.
 */
package com.jaltatix.core.viewmodel.more

sealed class SpendInsightsEvent {
    data class Error(val throwable: Throwable) : SpendInsightsEvent()
    object BudgetCreated : SpendInsightsEvent()
    object BudgetUpdated : SpendInsightsEvent()
    object BudgetDeleted : SpendInsightsEvent()
}
