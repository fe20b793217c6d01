/*
 * Dismisses the given two-button bottom sheet when invoked, so it can serve as a callback.
 */
package com.jaltatix.lyft.ui.upside

import com.jaltatix.lyft.widgets.LyftTwoButtonsBottomSheet

internal class UnClaimAlertDismissAction(private val sheet: LyftTwoButtonsBottomSheet) :
    Function0<Unit> {
    override fun invoke() {
        sheet.dismiss()
    }
}
