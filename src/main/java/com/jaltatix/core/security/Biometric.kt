/*
 * Ties an AndroidX BiometricPrompt to a keystore cipher. Availability is first tested by
 * initialising an encryption cipher for the key named by a string resource, and BiometricManager
 * is asked about strong biometrics only if that succeeds. showBiometricPrompt builds the prompt
 * text and a callback that forwards errors, failures and success to a BiometricAuthListener. It
 * then authenticates with that cipher as the crypto object. The most recent prompt is kept in a
 * shared field so that cancelAuthentication can stop it and clear it.
 */
package com.jaltatix.core.security

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jaltatix.core.R
import timber.log.Timber

object Biometric {

    // Allowed authenticators: BIOMETRIC_WEAK (also covers BIOMETRIC_STRONG)
    const val AUTHENTICATORS = 255

    /**
     * This singleton holds only the prompt from the latest showBiometricPrompt call. Each call
     * replaces it, and cancelAuthentication sets it back to null.
     */
    private var biometricPrompt: BiometricPrompt? = null

    private fun initBiometricPrompt(
        activity: FragmentActivity,
        listener: BiometricAuthListener
    ): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(activity)
        // These callbacks run on the activity's main executor, so listener methods are invoked on
        // the main thread.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                listener.onBiometricAuthenticationError(errorCode, errString.toString())
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                listener.onBiometricAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                listener.onBiometricAuthenticationSuccess()
            }
        }

        return BiometricPrompt(activity, executor, callback)
    }

    private fun setBiometricPromptInfo(
        title: String,
        subtitle: String,
        description: String,
        negativeButtonText: String
    ): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setNegativeButtonText(negativeButtonText)
            .build()
    }

    private fun isCypherAvailable(
        context: Context,
        onKeyRegenerated: (() -> Unit)? = null
    ): Boolean {
        return try {
            CryptographyManager().getInitializedCipherForEncryption(context.getString(R.string.biometric_secret_key))
            true
        } catch (e: KeyPermanentlyInvalidatedException) {
            if (onKeyRegenerated != null) {
                CryptographyManager().deleteSecretKey(context.getString(R.string.biometric_secret_key))
                onKeyRegenerated()
                isCypherAvailable(context)
            } else {
                Timber.v(e)
                false
            }
        } catch (e: Exception) {
            Timber.v(e)
            false
        }
    }

    /**
     * Prompts user for biometric (fingerprint, face)
     */
    fun showBiometricPrompt(
        title: String = "",
        subtitle: String = "",
        description: String = "",
        negativeButtonText: String,
        activity: FragmentActivity,
        listener: BiometricAuthListener
    ) {
        val promptInfo = setBiometricPromptInfo(title, subtitle, description, negativeButtonText)
        val biometricPrompt = initBiometricPrompt(activity, listener)

        // The cipher is set up before the prompt is created on screen, and exceptions from this
        // call are not caught here, so they reach the caller.
        val cypher =
            CryptographyManager().getInitializedCipherForEncryption(activity.getString(R.string.biometric_secret_key))
        activity.supportFragmentManager.popBackStackImmediate()
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cypher))
        // The prompt is stored after authenticate starts, so a later cancelAuthentication targets
        // this prompt.
        this.biometricPrompt = biometricPrompt
    }

    fun cancelAuthentication() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    /**
     * Checks whether biometric (fingerprint, face) is available in device
     */
    fun isAvailable(
        context: Context,
        onKeyRegenerated: (() -> Unit)? = null
    ): Boolean {
        // takeIf runs the cipher check first. If that check fails, BiometricManager is never
        // queried and false is returned.
        val biometricManager = BiometricManager.from(context).takeIf { isCypherAvailable(context, onKeyRegenerated) } ?: return false
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
