package com.jaltatix.lyft

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.backend.BackendStandIn
import com.jaltatix.core.di.dataStore
import com.jaltatix.core.securestoragelibrary.FakeAndroidKeyStore
import com.jaltatix.core.securestoragelibrary.clearAllValues
import kotlinx.coroutines.runBlocking
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user opens the app, goes from the welcome screen to login, signs in as the seed user and reaches the next screen. */
@RunWith(RobolectricTestRunner::class)
class SignInJourneyTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        com.jaltatix.core.viewmodel.onlineNetwork()
        FakeAndroidKeyStore.install()
        backend = BackendStandIn.start(0)
        App.inject(App.getEnvironment(), backend.baseUrl() + "/")
    }

    /** The app's preferences store and API headers live once per process, so later tests start signed out. */
    @After
    fun stop() {
        backend.stop()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.clearAllValues() }
        ApiClient.defaultHeaders.remove("x-bishop")
        ApiClient.jsonHeaders.remove("x-bishop")
    }

    /** Runs the main looper (debounced clicks, view model results) until [activity] starts a screen. */
    private fun nextScreen(activity: Activity): Intent {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The notification-permission request is an activity start too; screens name their class.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("${activity.javaClass.simpleName} started no screen")
    }

    @Test
    fun welcomeToLoginToSignedIn() {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        val toLogin = nextScreen(welcome)
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.findViewById<EditText>(R.id.viewLoginIdField).setText("alex@example.com")
        login.findViewById<EditText>(R.id.viewLoginPwdField).setText("Secret#2024")
        login.findViewById<View>(R.id.viewLoginButton).performClick()
        assertEquals(MenuActivity::class.java.name, nextScreen(login).component?.className)
        assertTrue(login.isFinishing)
        // The token the app now sends is a live session of the seed user at the stand-in.
        val token = ApiClient.defaultHeaders["x-bishop"]
        assertEquals("alex.driver", backend.bank().session(token).user.get("username").asString)
    }
}
