/*
 * Callback for the cardless toggle that launches the filter update in the sheet's lifecycle scope,
 * then dismisses the sheet without waiting for that update.
 */
package com.jaltatix.lyft.ui.atm

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class CardlessFilterListener(
    private val sheet: AtmLocatorFilterBottomSheet,
    private val activity: AtmLocatorActivity
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        sheet.lifecycleScope.launch {
            applyCardlessFilter(checked, activity)
        }
        sheet.dismiss()
    }
}
