package com.jaltatix.lyft.ui.rewards

import android.view.View

import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

/**
 * Builds a LyftBottomSheet from the title, the message and the OK string, and wires its yes action
 * to dismiss the sheet.
 */
suspend fun RewardsMapActivity.showRewardsInfoSheet(v: View, title: String, message: String) {
    val sheet = LyftBottomSheet.newInstance(title, message, getString(R.string.OK))
    sheet.onYes = {
        sheet.dismiss()
    }
    // The sheet is shown through the activity's supportFragmentManager under the tag
    // "LyftBottomSheet".
    sheet.show(supportFragmentManager, "LyftBottomSheet")
}
