package com.jaltatix.core.viewmodel.autosavings

/**
 * Goal target setup events. GoalAmountTooSmall, GoalAmountSmallerGoalBalance and GoalAmountOk are
 * the possible outcomes of checking an entered goal amount.
 */
sealed class GoalTargetSetUpSavingsEvents {

    // To notify UI that cache was loaded.
    object CacheLoaded : GoalTargetSetUpSavingsEvents()

    // To notify UI that goal amount is too small.
    object GoalAmountTooSmall : GoalTargetSetUpSavingsEvents()

    // To notify UI that goal amount is smaller than current goal balance.
    object GoalAmountSmallerGoalBalance : GoalTargetSetUpSavingsEvents()

    // To notify UI goal amount is ok.
    object GoalAmountOk : GoalTargetSetUpSavingsEvents()

    // To notify UI about removing goal target.
    object RemoveGoalTarget : GoalTargetSetUpSavingsEvents()

    // Update event to show 'AutoSavings Set up' view
    data class ShowAutoSavingsSetUp(val skipUpdate: Boolean) : GoalTargetSetUpSavingsEvents()

    /**
     * Navigates back, carrying skipUpdate just as ShowAutoSavingsSetUp does.
     */
    data class GoBack(val skipUpdate: Boolean) : GoalTargetSetUpSavingsEvents()

    // to notify UI to navigate to login screen again
    object GoToLogin : GoalTargetSetUpSavingsEvents()

    // to notify UI for fatal error
    data class Error(val throwable: Throwable) : GoalTargetSetUpSavingsEvents()
}
