/*
 * Does the same steps as the request action: dismisses the bottom sheet, then calls the activity's
 * requestPermissions.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

internal class LocationPermissionRetryAction(
    private val sheet: LyftBottomSheet,
    private val activity: RewardsMapActivity,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        activity.requestPermissions()
    }
}
