/*
 * Holds only the percent shown in the contribution percent input dialog.
 */
package com.jaltatix.core.viewmodel.autosavings

import com.jaltatix.core.custom.Percent
import com.jaltatix.core.viewmodel.MviBaseViewState

data class ContributionPercentInputDialogState(
    val percent: Percent
) : MviBaseViewState
