package com.jaltatix.lyft

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.backend.BackendStandIn
import com.jaltatix.contentful.ContentfulStandIn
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The app as its user runs it under Robolectric, shared by the journey tests: the backend and
 * Contentful stand-ins in-process with the app pointed at them, the launcher screen, the seed user's
 * sign-in, and the screens that a screen starts. [stop] clears what lives once per process (preferences, token headers).
 */
object Journey {
    const val EMAIL = "alex@example.com"
    const val PASSWORD = "Secret#2024"

    lateinit var backend: BackendStandIn
    lateinit var content: ContentfulStandIn

    /** Starts the stand-ins and points the app at them; the device is online and has a keystore. */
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
        content = ContentfulStandIn.start(0, backend.baseUrl())
        App.instance().config.apply {
            uspsBasePath = backend.baseUrl() + "/ShippingAPI.dll"
            vgsBasePath = backend.baseUrl()
            contentfulBasePath = content.baseUrl() + "/"
            hostsOnThisMachine = hostsOnThisMachine.mapValues { content.baseUrl() }
        }
        App.inject(App.getEnvironment(), backend.baseUrl() + "/")
        return backend
    }

    fun stop() {
        backend.stop()
        content.stop()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.clearAllValues() }
        ApiClient.defaultHeaders.remove("x-bishop")
        ApiClient.jsonHeaders.remove("x-bishop")
    }

    /**
     * Runs the main looper (debounced clicks, view model results) for [millis] of both the looper's clock
     * and real time (calls to the stand-ins), so that a busy machine gives the debounces their time too.
     */
    fun idle(millis: Long = 500) {
        val deadline = System.currentTimeMillis() + millis
        var ran = 0L
        while (ran < millis || System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ran += 50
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

    /** The texts shown in [view]'s tree, in the order of its children. */
    /** A day of the backend's seed ("2026-11-22", as of its "as_of" 2026-12-15) as the stand-in serves it today: it moves its dates with today. */
    fun seedDay(day: String): String = java.time.LocalDate.parse(day).plusDays(java.time.temporal.ChronoUnit.DAYS.between(
        java.time.LocalDate.parse("2026-12-15"), java.time.LocalDate.now(java.time.ZoneOffset.UTC))).toString()

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [text] in [view]'s tree (a list row's title, say): the tap goes to the first clickable view from there up. */
    fun click(view: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(view) ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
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

    /** A call to the stand-in as the signed-in user, for what another job does (send money, say). */
    fun post(path: String, body: String) {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("x-bishop", ApiClient.defaultHeaders["x-bishop"])
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
    }
}
