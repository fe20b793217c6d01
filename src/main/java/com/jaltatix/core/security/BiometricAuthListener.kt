package com.jaltatix.core.security

/**
 * Receives the outcome of a biometric prompt.
 */
interface BiometricAuthListener {
    fun onBiometricAuthenticationSuccess()
    fun onBiometricAuthenticationFailed()
    fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String)
}
