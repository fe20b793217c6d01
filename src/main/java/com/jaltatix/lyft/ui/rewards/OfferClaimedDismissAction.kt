/*
 * Dismisses the offer-claimed sheet and reopens the merchant bottom sheet for the stored ATM
 * location, but only when isFromBottomSheet is true.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.lyft.ui.upside.OfferClaimedBottomSheet

internal class OfferClaimedDismissAction(
    private val sheet: OfferClaimedBottomSheet,
    private val isFromBottomSheet: Boolean,
    private val activity: RewardsMapActivity,
    private val atm: AtmLocation,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        if (isFromBottomSheet) activity.showMerchantBottomSheet(atm)
    }
}
