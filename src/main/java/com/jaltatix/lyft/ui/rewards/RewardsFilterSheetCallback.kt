/*
 * A callback for a chosen filter that first hands the RewardsFilter to the activity's view model
 * and then dismisses the sheet.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsFilter

class RewardsFilterSheetCallback(
    private val activity: RewardsMapActivity,
    private val sheet: MerchantLocatorFilterBottomSheet
) : (RewardsFilter) -> Unit {
    override fun invoke(filter: RewardsFilter) {
        activity.viewModel.updateRewardFilter(filter)
        sheet.dismiss()
    }
}
