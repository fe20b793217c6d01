package com.jaltatix.core.securestoragelibrary

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Synchronous access to the app's preferences DataStore. A write has finished when its call
 * returns, so a read right after it sees the new value.
 * Encrypted values are stored as the keystore's Base64 text; one that can't be decrypted reads as
 * null.
 */
class PreferencesDataStore(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val keystoreTool: KeystoreTool
) {

    private fun write(block: suspend () -> Unit) = runBlocking { block() }

    private fun <T> read(key: Preferences.Key<T>): T? = runBlocking { dataStore.data.first()[key] }

    fun <T> setValue(key: Preferences.Key<T>, value: T): Unit = write { dataStore.setValue(key) { value } }

    fun setBooleanValue(key: Preferences.Key<Boolean>, value: Boolean): Unit = setValue(key, value)

    fun setLongValue(key: Preferences.Key<Long>, value: Long): Unit = setValue(key, value)

    fun setIntValue(key: Preferences.Key<Int>, value: Int): Unit = setValue(key, value)

    fun <T> removeValue(key: Preferences.Key<T>): Unit = write { dataStore.removeValue(key) }

    fun getBooleanValue(key: Preferences.Key<Boolean>, defValue: Boolean): Boolean = read(key) ?: defValue

    fun getLongValue(key: Preferences.Key<Long>, defValue: Long): Long = read(key) ?: defValue

    fun getIntValue(key: Preferences.Key<Int>, defValue: Int): Int = read(key) ?: defValue

    fun getStringValue(key: Preferences.Key<String>, defValue: String): String = read(key) ?: defValue

    @JvmName("getNullableStringValue")
    fun getStringValue(key: Preferences.Key<String>, defValue: String?): String? = read(key) ?: defValue

    fun <T> getValueFlow(key: Preferences.Key<T>, defValue: T): Flow<T> = dataStore.getValue(key, defValue)

    /** A null value removes the key. */
    fun setEncryptedValue(key: Preferences.Key<String>, value: String?): Unit =
        if (value == null) removeValue(key) else setValue(key, keystoreTool.encrypt(value))

    fun getEncryptedStringValue(key: Preferences.Key<String>): String? =
        read(key)?.let { decryptOrNull(it) }

    /** Longs are stored as they are, so this is the plain value flow. */
    fun getEncryptedLongValueFlow(key: Preferences.Key<Long>, defValue: Long): Flow<Long> =
        dataStore.data.map { it[key] ?: defValue }

    private fun decryptOrNull(value: String): String? = try {
        keystoreTool.decrypt(value)
    } catch (e: Exception) {
        Timber.e(e, "Failed to decrypt a stored value")
        null
    }
}
