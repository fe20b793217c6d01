package com.jaltatix.core.viewmodel.autosavings

/**
 * The actions the contribution percent dialog takes; the dialog calls its view model directly.
 */
sealed class ContributionPercentInputDialogActions
