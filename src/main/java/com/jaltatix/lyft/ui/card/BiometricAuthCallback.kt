/*
 * Turns biometric events on the card management screen into actions: success passes true to the
 * delegate and resets the attempt count, and a failed attempt adds to the count and shows an
 * error.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog

class BiometricAuthCallback(
    private val delegate: (Boolean) -> Unit,
    private val activity: CardManagementActivity,
) : BiometricAuthListener {
    override fun onBiometricAuthenticationSuccess() {
        delegate(true)
        activity.cardManagementViewModel.resetNbAttemptFor2FactorAuthentication()
    }

    override fun onBiometricAuthenticationError(
        errorCode: Int,
        errorMessage: String,
    ) {
        // Only error code 1 opens the dialog with a settings shortcut; other codes are ignored,
        // and no path here passes false to the delegate.
        if (errorCode == 1) {
            val dialog = FingerprintFailDialog.newInstance(activity.getString(com.jaltatix.lyft.R.string.max_attempt_fingerprint_authentication_error), true)
            dialog.onSettings = OpenSettingsAction(activity)
            dialog.show(activity.supportFragmentManager, "FingerprintFailDialog")
        }
    }

    override fun onBiometricAuthenticationFailed() {
        activity.cardManagementViewModel.incrementNbAttemptFor2FactorAuthentication()
        activity.showError(
            activity.getString(com.jaltatix.lyft.R.string.biometric_failed_attempted),
        )
    }
}
