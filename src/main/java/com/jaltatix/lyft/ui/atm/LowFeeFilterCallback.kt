/*
 * Applies the low-fee ATM filter chosen in the filter sheet. When the option is selected, it sets
 * the filter to LOW_FEE, turns the low-fee flag on and the free-only flag off, so the two options
 * aren't left on together.
 */
package com.jaltatix.lyft.ui.atm

import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.viewmodel.atm.ATMFilters
import kotlinx.coroutines.launch

/** Called when the low-fee filter option changes; applies the filter when it is selected. */
internal class LowFeeFilterCallback(
    private val sheet: AtmLocatorFilterBottomSheet,
    private val activity: AtmLocatorActivity
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        sheet.lifecycleScope.launch {
            if (isSelected) {
                activity.viewModel.updateATMFilter(ATMFilters.LOW_FEE)
                activity.viewModel.setOnlyLowFeeAtmFilter(isSelected)
                activity.viewModel.setOnlyFreeAtmFilter(false)
            }
        }
        // The sheet is dismissed whether or not the option is selected; a deselection leaves the
        // filter state unchanged.
        sheet.dismiss()
    }
}
