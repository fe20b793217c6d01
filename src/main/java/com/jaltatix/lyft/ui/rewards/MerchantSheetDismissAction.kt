/*
 * Dismisses the merchant detail sheet, then removes the activity's map marker.
 */
package com.jaltatix.lyft.ui.rewards

internal class MerchantSheetDismissAction(
    private val sheet: MerchantLocationDetailBottomSheet,
    private val activity: RewardsMapActivity,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        activity.removeMarker()
    }
}
