/*
 * Lets the user set up biometrics by opening a settings screen chosen from the current enrollment
 * state. The JvmName annotation makes Java callers see these top-level functions as static members
 * of a class named BiometricKt. Both paths check that some activity resolves the intent before
 * starting it.
 */
@file:JvmName("BiometricKt")

package com.jaltatix.core.security

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager

/**
 * Opens biometric enrollment when no biometric is enrolled yet
 * ([BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED]) and the enrollment screen is available;
 * otherwise opens general security settings.
 */
fun openBiometricEnrollSettings(context: Context) {
    val biometricManager = BiometricManager.from(context)
    val needsEnroll = biometricManager.canAuthenticate(Biometric.AUTHENTICATORS) ==
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    if (!needsEnroll) {
        openSecuritySettings(context)
        return
    }
    // ACTION_BIOMETRIC_ENROLL is only available from API 30 (R). On older devices, or when nothing
    // handles that intent, control falls through to security settings.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(
                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                Biometric.AUTHENTICATORS,
            )
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            return
        }
    }
    openSecuritySettings(context)
}

/**
 * If no activity resolves the security settings intent, nothing is started and the call silently
 * does nothing.
 */
private fun openSecuritySettings(context: Context) {
    val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}
