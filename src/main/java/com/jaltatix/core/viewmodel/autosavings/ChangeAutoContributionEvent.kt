package com.jaltatix.core.viewmodel.autosavings

/**
 * User events
 */
sealed class ChangeAutoContributionEvent {

    // to notify user chose from listed cards.
    object OnEditablePercentAutoSavingsCardSelected : ChangeAutoContributionEvent()

    // to notify user has tapped on submit
    object OnSubmit : ChangeAutoContributionEvent()

    // to notify UI to navigate to login screen again
    object GoToLogin : ChangeAutoContributionEvent()

    // to notify UI for fatal error
    data class Error(val throwable: Throwable) : ChangeAutoContributionEvent()
}
