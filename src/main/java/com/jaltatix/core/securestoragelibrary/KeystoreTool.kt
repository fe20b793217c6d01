/*
 * Encrypts and decrypts short strings with AES-GCM under one keystore key per package, which is
 * created on first use. encrypt lets the cipher pick a fresh IV and puts it before the cipher text
 * and tag, then Base64-encodes the whole. decrypt splits the first 12 bytes back off as the IV.
 * Text encrypted under a key that has since been deleted can no longer be decrypted.
 */
package com.jaltatix.core.securestoragelibrary

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts short texts with an AES key kept in the Android keystore. The result is Base64 of the
 * IV followed by the cipher text. isDebugBuild only widens what is logged by callers.
 */
class KeystoreTool(private val context: Context, val isDebugBuild: Boolean = false) {

    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey()) }
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        // With a 12 byte IV and a 16 byte tag, a 5 byte text gives 33 bytes, which is 44 Base64
        // characters.
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    fun decrypt(encryptedText: String): String {
        val bytes = Base64.decode(encryptedText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            // The tag length is in bits. 128 means the last 16 bytes are the tag, which doFinal
            // checks, throwing when the text or key does not match.
            init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_LENGTH, bytes, 0, IV_LENGTH))
        }
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    private fun secretKey(): SecretKey {
        // load(null) must be called before the Android keystore can be read.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (keyStore.getKey(alias(), null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(alias(), KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
            init(spec)
            generateKey()
        }
    }

    private fun alias() = context.packageName + ".preferences"

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_LENGTH = 12
        const val TAG_LENGTH = 128
    }
}
