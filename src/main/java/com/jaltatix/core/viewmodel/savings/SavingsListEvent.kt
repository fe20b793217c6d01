/*
 * Closed set of savings-list events, so a when over them can be exhaustive; only two subclasses
 * carry data.
 */
package com.jaltatix.core.viewmodel.savings

sealed class SavingsListEvent {
    object ShowSetGoalTarget : SavingsListEvent()
    object ShowChangeGoalTargetSetUp : SavingsListEvent()
    object ShowAutoSavingsSetUp : SavingsListEvent()
    object ShowHelpTopic : SavingsListEvent()
    /**
     * The default bare Throwable lets an error be raised without a cause.
     */
    data class SavingsListError(val exception: Throwable = Throwable()) : SavingsListEvent()
    object LogoutUser : SavingsListEvent()
    object ShowDividerForTransactions : SavingsListEvent()
    object OnEmptyDataLoaded : SavingsListEvent()
    data class ShowGoalDeprecationCard(val deprecationDate: String): SavingsListEvent()
}
