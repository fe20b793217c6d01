/*
 * Checks that PreferencesDataStore encrypts values with a key from KeystoreTool before writing
 * them to DataStore, and decrypts them on read. The fake keystore provider is installed before
 * each test so KeystoreTool can create and find its key. Each test gets a new DataStore file in a
 * temporary folder.
 */
package com.jaltatix.core.securestoragelibrary

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesEncryptionTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dataStore by lazy {
        // newFile reserves a unique path, and the delete leaves DataStore to create the file
        // itself.
        PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("secure.preferences_pb").also { it.delete() } }
    }
    private val preferences by lazy { PreferencesDataStore(context, dataStore, KeystoreTool(context)) }
    private val password = stringPreferencesKey("password")

    @Before
    fun keystore() = FakeAndroidKeyStore.install()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun secretIsStoredEncryptedAndReadBackPlainUntilCleared() {
        preferences.setEncryptedValue(password, "hunter2!")

        // Reads the raw stored string straight from DataStore, past the decrypting layer. The !!
        // fails the test if nothing was written under the key.
        val stored = runBlocking { dataStore.data.first()[password] }!!
        assertFalse(stored.contains("hunter2"))
        assertEquals("hunter2!", preferences.getEncryptedStringValue(password))

        // Writing null removes the value, so the next read gives null.
        preferences.setEncryptedValue(password, null)
        assertNull(preferences.getEncryptedStringValue(password))
    }

    @Test
    fun valueThatDoesNotDecryptReadsAsNull() {
        // setValue stores the text unencrypted. Decrypting it fails, and the getter reports null
        // instead of throwing.
        preferences.setValue(password, "not a cipher text")
        assertNull(preferences.getEncryptedStringValue(password))
    }
}
