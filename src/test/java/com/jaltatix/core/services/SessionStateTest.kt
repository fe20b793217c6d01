/*
 * Builds a SessionManager over a real preferences store. It checks what logout clears and how the
 * two-factor attempt counters move toward their limits. Calls that return a Job are joined before
 * asserting, so their writes have finished.
 */
package com.jaltatix.core.services

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.Channel
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
class SessionStateTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Every dispatcher, main and immediate included, is Dispatchers.IO, so all of the manager's
     * work runs on the IO pool in these tests.
     */
    private val dispatchers = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.IO
        override val io: CoroutineDispatcher = Dispatchers.IO
        override val default: CoroutineDispatcher = Dispatchers.IO
        override val unconfined: CoroutineDispatcher = Dispatchers.IO
        override val immediate: CoroutineDispatcher = Dispatchers.IO
    }

    /**
     * Lazy, so the TemporaryFolder rule has created its folder before the store's file is made;
     * the file is deleted so the store starts empty.
     */
    private val preferences: PreferenceService by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
    }

    // Logout and the attempt counters never report to Crashlytics, whose instance needs a
    // configured Firebase app: an unconstructed one stands in for it.
    private fun session(channel: Channel) = SessionManager(
        ApplicationProvider.getApplicationContext(),
        channel,
        preferences,
        unconstructedCrashlytics(),
        dispatchers
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun logoutClearsTokenUserAndLoginAndResetsThePrimaryCard() {
        // Seeds a logged-in session so that logout has something to clear.
        preferences.token = "token"
        preferences.userId = 7L
        preferences.isLoggedIn = true

        val session = session(Channel.LYFT)
        // onLogout returns a Job, and joining it waits until the clearing has finished.
        runBlocking { session.onLogout().join() }

        // After logout the token is empty and the user id is 0. The session is logged out, and its
        // primary card is marked INACTIVE and no longer asks for a balance fetch.
        assertEquals("", preferences.token)
        assertEquals(0L, session.userId)
        assertFalse(session.isLoggedIn)
        assertEquals(Card.CardStatus.INACTIVE, session.state.value.primaryCard?.status)
        assertFalse(session.primaryCard.shouldFetchBalance())
    }

    @Test
    fun twoFactorAttemptsHitTheirLimitsAndNeverCountBelowZero() {
        val session = session(Channel.LYFT)
        runBlocking {
            // Decrementing from zero leaves the count at 0 instead of going to -1.
            session.decrementNbAttemptFor2FactorAuthentication().join()
            assertEquals(0L, session.getNbAttemptFor2FactorAuthentication())

            // The regular counter stays under its limit after one increment and exceeds it after
            // the second.
            session.incrementNbAttemptFor2FactorAuthentication().join()
            assertFalse(session.isNbAttemptLimitFor2FactorAuthenticationExceeded())
            session.incrementNbAttemptFor2FactorAuthentication().join()
            assertTrue(session.isNbAttemptLimitFor2FactorAuthenticationExceeded())

            // The onboarding counter is separate from the regular one: two increments stay under
            // its limit and the third exceeds it.
            repeat(2) { session.incrementNbAttemptFor2FactorAuthenticationOnboarding() }
            assertFalse(session.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding())
            session.incrementNbAttemptFor2FactorAuthenticationOnboarding()
            assertTrue(session.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding())

            // Reset brings the regular counter back under its limit.
            session.resetNbAttemptFor2FactorAuthentication().join()
            assertFalse(session.isNbAttemptLimitFor2FactorAuthenticationExceeded())
        }
    }

    /**
     * Reflection reads the JVM's Unsafe singleton and calls allocateInstance. That creates a
     * FirebaseCrashlytics without running any constructor, so all of its fields hold default
     * values.
     */
    private fun unconstructedCrashlytics(): FirebaseCrashlytics {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
    }
}
