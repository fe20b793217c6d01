/*
 * Records an analytics event and adds the cash deposit ATM filter, but only when checked.
 */
package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.lyft.ext.trackEvent

suspend fun applyCashDepositFilter(checked: Boolean, activity: AtmLocatorActivity) {
    if (checked) {
        activity.trackEvent("ATM Filter Cash Deposit")
        activity.viewModel.updateATMFilter(ATMFilters.CASH_DEPOSIT)
    }
}
