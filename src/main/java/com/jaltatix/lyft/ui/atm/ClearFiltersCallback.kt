package com.jaltatix.lyft.ui.atm

import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.viewmodel.atm.ATMFilters
import kotlinx.coroutines.launch

/** Called when filters are cleared in the ATM locator filter bottom sheet. */
internal class ClearFiltersCallback(
    private val sheet: AtmLocatorFilterBottomSheet,
    private val activity: AtmLocatorActivity
) : () -> Unit {
    override fun invoke() {
        sheet.lifecycleScope.launch {
            // Resets the filter to NONE and clears both flags. Unlike the low-fee callback, this
            // does not dismiss the sheet.
            activity.viewModel.updateATMFilter(ATMFilters.NONE)
            activity.viewModel.setOnlyFreeAtmFilter(false)
            activity.viewModel.setOnlyLowFeeAtmFilter(false)
        }
    }
}
