package com.jaltatix.core.viewmodel.autosavings

/**
 * Sent by ContributionPercentageInputDialogViewModel. A valid submit sends OnSubmit followed by
 * HideError, and an invalid one sends only InvalidPercentError.
 */
sealed class ContributionPercentInputDialogEvents {

    // To notify UI about invalid percentage entered by user
    object InvalidPercentError : ContributionPercentInputDialogEvents()

    // To notify UI about cancelation of percentage input dialog
    object OnCancel : ContributionPercentInputDialogEvents()

    // To notify UI about confirmation(submission) from user for percentage contribution value.
    object OnSubmit : ContributionPercentInputDialogEvents()

    // To notify UI to hide error. Post successful validation of input value
    object HideError : ContributionPercentInputDialogEvents()
}
