package com.jaltatix.core.viewmodel.autosavings

/**
 * User events for changing auto savings. Only Error carries data, the throwable behind it; every
 * other event is a singleton object.
 */
sealed class ChangeAutoSavingsEvents {

    // To notify user chose from listed cards.
    object OnEditablePercentAutoSavingsCardSelected : ChangeAutoSavingsEvents()

    // notify to disable auto savings
    object OnAutoSavingDisabled : ChangeAutoSavingsEvents()

    // To notify UI for done.
    object OnDone : ChangeAutoSavingsEvents()

    // To notify UI that contribution amount percentage is updated.
    object OnPercentageUpdated : ChangeAutoSavingsEvents()

    // When user press 'Not Now'.
    object NotNow : ChangeAutoSavingsEvents()

    // to notify UI to navigate to login screen again
    object GoToLogin : ChangeAutoSavingsEvents()

    // to notify UI for fatal error
    data class Error(val throwable: Throwable) : ChangeAutoSavingsEvents()
}
