/*
 * When invoked, closes the given bottom sheet first and then has the rewards map activity request
 * permissions.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

internal class LocationPermissionRequestAction(
    private val sheet: LyftBottomSheet,
    private val activity: RewardsMapActivity,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        activity.requestPermissions()
    }
}
