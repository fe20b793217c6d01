/*
 * Drives AppSessionService through app stops and starts with a fake clock, and checks when it logs
 * the user out through the API. A real PreferenceService on a DataStore file in a temporary folder
 * supplies the logged-in flag. A dynamic proxy of ApiService counts logout calls on a latch.
 * awayFor moves the clock only between onAppStop and onAppStart, so each absence lasts exactly its
 * argument.
 */
package com.jaltatix.core.pluggable.service

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSessionServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val preferences by lazy {
        // newFile reserves a unique path in the folder, and the delete leaves DataStore to create
        // the file itself, so the store starts empty.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("session.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(app, dataStore, KeystoreTool(app)))
    }

    /** The API as far as the session needs it: logout() is counted, nothing else is called. */
    private val loggedOut = CountDownLatch(1)
    /**
     * Any other method fails the check with IllegalStateException inside the proxy. The latch of 1
     * opens at the first logout, and later logouts change nothing.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        check(method.name == "logout") { "unexpected call ${method.name}" }
        loggedOut.countDown()
        Unit
    } as ApiService

    /**
     * Milliseconds read by the clock lambda on every call, so changes made by awayFor are seen at
     * once.
     */
    private var now = 0L
    /**
     * The 30 fits the absences the tests use: 29 minutes keeps the session and 30 ends it.
     */
    private val session by lazy { AppSessionService(false, api, preferences, 30, clock = { now }) }

    @After
    fun tearDown() = scope.cancel()

    private fun awayFor(minutes: Long) {
        session.onAppStop(app)
        now += TimeUnit.MINUTES.toMillis(minutes)
        session.onAppStart(app)
    }

    @Test
    fun loggedInUserAwayLongerThanTheExpiryIsLoggedOut() {
        preferences.isLoggedIn = true
        awayFor(29)
        // A false from await after 300 ms is the only sign that no logout came; a logout arriving
        // later would go unseen.
        assertFalse(loggedOut.await(300, TimeUnit.MILLISECONDS))
        // The clock goes from 29 to 59 minutes during this absence, a gap of 30. The longer wait
        // lets a logout from another thread arrive.
        awayFor(30)
        assertTrue(loggedOut.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun nobodyIsLoggedOutWhenNoOneIsLoggedIn() {
        // Not logged in, so even 120 minutes away triggers no logout.
        preferences.isLoggedIn = false
        awayFor(120)
        assertFalse(loggedOut.await(300, TimeUnit.MILLISECONDS))
    }
}
