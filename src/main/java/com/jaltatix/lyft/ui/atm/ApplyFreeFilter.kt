package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.ATMFilters

/**
 * Updates ATM filters for "free ATM" selection.
 */
suspend fun applyFreeFilter(checked: Boolean, activity: AtmLocatorActivity) {
    // Unchecking skips FREE but still clears the free-only flag below.
    if (checked) {
        activity.viewModel.updateATMFilter(ATMFilters.FREE)
    }
    activity.viewModel.setOnlyFreeAtmFilter(checked)
}
