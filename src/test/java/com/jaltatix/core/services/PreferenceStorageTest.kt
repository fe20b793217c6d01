/*
 * Runs PreferenceService over a real preferences DataStore kept in a temporary file. It checks
 * that values written through its properties read back at once and through the matching flow, and
 * that FeatureFlagService decides each flag from the stored flag list. The store's coroutines live
 * in a scope the test owns, which is cancelled after each test.
 */
package com.jaltatix.core.services

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.FeatureFlagData
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStorageTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the DataStore's other work in
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Lazy, so the TemporaryFolder rule has set up its folder before the file is made. The new
     * file is then deleted, so the store finds no file and starts with no data.
     */
    private val preferences: PreferenceService by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun storedValuesAreReadBackAtOnceAndFromTheFlow() {
        // A user id that was never written reads as 0.
        assertEquals(0L, preferences.userId)
        preferences.userId = 42L
        preferences.touchIdEnabled = true

        assertEquals(42L, preferences.userId)
        // The flow's first emission already carries the value written just above.
        assertEquals(42L, runBlocking { preferences.userIdFlow.first() })
        assertTrue(preferences.touchIdEnabled)
    }

    @Test
    fun featureFlagIsActiveOnlyWhenStoredWithStatusOne() {
        val flags = FeatureFlagService(preferences)
        assertFalse(flags.isFeatureFlagActive(FeatureFlag.HYSA))

        // Status 1 marks a flag active. Status 0 and a flag absent from the list, like OVERDRAFT,
        // both read as inactive.
        preferences.featureFlags = listOf(
            FeatureFlagData("t1", FeatureFlag.HYSA.featureRef, 1),
            FeatureFlagData("t2", FeatureFlag.UPSIDE.featureRef, 0)
        )
        assertTrue(flags.isFeatureFlagActive(FeatureFlag.HYSA))
        assertFalse(flags.isFeatureFlagActive(FeatureFlag.UPSIDE))
        assertFalse(flags.isFeatureFlagActive(FeatureFlag.OVERDRAFT))

        // Switching UPSIDE on by its reference makes it active, although it was stored with status
        // 0.
        flags.updateFeatureFlagData(FeatureFlag.UPSIDE.featureRef, true)
        assertTrue(flags.isFeatureFlagActive(FeatureFlag.UPSIDE))
    }
}
