/*
 * Dismisses the offer-claimed sheet, then opens an external app through openExternalApp, using the
 * fixed deep-link string in the code.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.ext.openExternalApp
import com.jaltatix.lyft.ui.upside.OfferClaimedBottomSheet

internal class OfferClaimedOpenAppAction(
    private val sheet: OfferClaimedBottomSheet,
    private val activity: RewardsMapActivity,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        activity.openExternalApp("lyftdriver://home")
    }
}
