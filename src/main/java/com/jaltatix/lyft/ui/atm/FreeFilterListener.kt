/*
 * Callback for the free toggle that tracks an event on every toggle, unchecked included, then
 * launches applyFreeFilter in the sheet's lifecycle scope and dismisses the sheet.
 */
package com.jaltatix.lyft.ui.atm

import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.ext.trackEvent
import kotlinx.coroutines.launch

private class FreeFilterListener(
    private val activity: AtmLocatorActivity,
    private val sheet: AtmLocatorFilterBottomSheet
) : (Boolean) -> Unit {

    override operator fun invoke(checked: Boolean) {
        activity.trackEvent("ATM Filter Free")

        sheet.lifecycleScope.launch {
            applyFreeFilter(checked, activity)
        }

        sheet.dismiss()
    }
}
