/*
 * Turns an approved SMS consent result into a one-time code: the launcher registered on an
 * activity receives the result, reads the message text from its extra, and publishes the part cut
 * out by OtpRegex through smsOtpFlow.
 */
package com.jaltatix.core.otp

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentActivityResultLauncher constructor(private val otpRegex: OtpRegex) {

    /**
     * Starts as an empty string until an approved result carrying a message arrives.
     */
    val smsOtpFlow = MutableStateFlow("")

    fun createConsentActivityResultLauncher(activity: ComponentActivity): ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { intent ->
                    intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")?.let {
                        smsOtpFlow.value = otpRegex.cutOtp(it)
                    }
                }
            }
        }
}
