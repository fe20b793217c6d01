/*
 * Adds the cardless ATM filter in the view model only when checked.
 */
package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.ATMFilters

suspend fun applyCardlessFilter(checked: Boolean, activity: AtmLocatorActivity) {
    if (checked) {
        activity.viewModel.updateATMFilter(ATMFilters.CARDLESS)
    }
}
