package com.jaltatix.lyft

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.backend.BackendStandIn
import com.jaltatix.core.di.dataStore
import com.jaltatix.core.securestoragelibrary.FakeAndroidKeyStore
import com.jaltatix.core.securestoragelibrary.clearAllValues
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as its user runs it under Robolectric, shared by the journey tests: the backend stand-in
 * in-process with the app pointed at it, the launcher screen, the seed user's sign-in, and the
 * screens that a screen starts. [stop] clears what lives once per process (preferences, token headers).
 */
object Journey {
    const val EMAIL = "alex@example.com"
    const val PASSWORD = "Secret#2024"

    lateinit var backend: BackendStandIn

    /** Starts the stand-in and points the app at it; the device is online and has a keystore. */
    fun start(): BackendStandIn {
        com.jaltatix.core.viewmodel.onlineNetwork()
        FakeAndroidKeyStore.install()
        // The system creates the manifest's content providers at process start (Picasso's sets the
        // context Picasso.get() needs); Robolectric only when a resolver first asks for one.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        backend = BackendStandIn.start(0)
        App.instance().config.uspsBasePath = backend.baseUrl() + "/ShippingAPI.dll"
        App.inject(App.getEnvironment(), backend.baseUrl() + "/")
        return backend
    }

    fun stop() {
        backend.stop()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.clearAllValues() }
        ApiClient.defaultHeaders.remove("x-bishop")
        ApiClient.jsonHeaders.remove("x-bishop")
    }

    /** Runs the main looper (debounced clicks, view model results) for [millis]. */
    fun idle(millis: Long = 500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [condition] holds. */
    fun until(what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until [activity] starts a screen, and returns its intent. */
    fun nextScreen(activity: Activity, timeoutMillis: Long = 15_000): Intent {
        var next: Intent? = null
        // The notification-permission request is an activity start too; screens name their class.
        until("${activity.javaClass.simpleName} to start a screen", timeoutMillis) {
            next = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
            next != null
        }
        return next!!
    }

    /** Opens the screen that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Opens the screen that [activity] starts next, checking that it is [expected]. */
    fun <T : Activity> follow(activity: Activity, expected: Class<T>): T {
        val intent = nextScreen(activity)
        assertEquals(expected.name, intent.component?.className)
        return open(intent)
    }

    /** From the launcher: welcome screen, login screen, [email] and [password], the button. Returns the login screen. */
    fun login(email: String = EMAIL, password: String = PASSWORD): LoginActivity {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        val login = follow(welcome, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.viewLoginIdField).setText(email)
        login.findViewById<EditText>(R.id.viewLoginPwdField).setText(password)
        login.findViewById<View>(R.id.viewLoginButton).performClick()
        return login
    }

    /** Signs the seed user in from the launcher and opens home. */
    fun signIn(): MenuActivity = follow(login(), MenuActivity::class.java).also { idle() }
}
