/*
 * Handles the outcomes of a biometric prompt for a WalletFragment. On success it calls the
 * delegate with true and resets the fragment view model's attempt count. A failed match increments
 * that count and shows an error. An error with code 1 shows a dialog whose settings action opens
 * system settings.
 */
package com.jaltatix.lyft.ui

import android.content.Intent
import android.provider.Settings
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog

class CheckBiometricAuthListener(private val delegate : (Boolean)-> Unit, private val fragment: WalletFragment) : BiometricAuthListener {

    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        // Every other error code is ignored. The delegate is never called with false, so callers
        // hear nothing on errors or failures.
        if (errorCode == 1) {
            val dialog = FingerprintFailDialog.newInstance(
                fragment.getString(R.string.fingerprint_lock_message),
                showSecondaryButton = true
            )
            dialog.onSettings = {
                fragment.openActivityForResult.launch(Intent(Settings.ACTION_SETTINGS))
            }
            fragment.checkIfFragmentAttached {
                dialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    "FingerprintFailDialog"
                )
            }
        }
    }

    override fun onBiometricAuthenticationFailed() {
        fragment.viewModel.incrementNbAttemptFor2FactorAuthentication()
        fragment.showError(
            fragment.getString(R.string.fingerprint_not_recognized)
        )
    }

    override fun onBiometricAuthenticationSuccess() {
        delegate(true)
        fragment.viewModel.resetNbAttemptFor2FactorAuthentication()
    }


}
