/*
 * Callback that starts card OTP verification in a separate activity through a result launcher.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class LaunchOtpVerificationAction(
    private val activityForResultLauncher: ActivityResultLauncher<Intent>,
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(cardTing: String) {
        // The launch returns at once. The verification outcome comes back through the callback the
        // launcher was registered with.
        activityForResultLauncher.launch(
            OCTCardOTPVerificationActivity.Companion.getIntent(context, cardTing, true)
        )
    }
}
