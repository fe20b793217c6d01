/*
 * Base for tests that run the offers SDK inside the app. start marks the network online, installs
 * a fake keystore, starts the backend and offers servers, points the SDK at the offers server and
 * injects the backend's URL into the app. stop reverses these steps and clears the SDK's
 * singleton. signIn drives the welcome and login screens, using nextScreen, which polls through
 * awaitValue. doshService builds the service from the module's provider methods, with a location
 * client that reports a fixed place.
 */
package com.jaltatix.lyft.services.dosh

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.backend.BackendStandIn
import com.jaltatix.core.coroutines.DefaultDispatcherProvider
import com.jaltatix.core.di.dataStore
import com.jaltatix.core.securestoragelibrary.FakeAndroidKeyStore
import com.jaltatix.core.securestoragelibrary.clearAllValues
import com.jaltatix.core.services.LocationService
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.solsaren.offers.OffersStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.PoweredByDosh
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A host app of the offers SDK, as tests run it: the app's backend and the SDK's stand-in started,
 * the user signed in through the app's screens, the Dosh service built as LyftDoshModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DoshHostTest {

    protected lateinit var backend: BackendStandIn
    protected lateinit var offers: OffersStandIn

    @Before
    fun start() {
        com.jaltatix.core.viewmodel.onlineNetwork()
        FakeAndroidKeyStore.install()
        backend = BackendStandIn.start(0)
        offers = OffersStandIn.start(0)
        // The property is cleared in stop, so it does not carry into later tests in the same
        // process.
        System.setProperty(PoweredByDosh.BACKEND_SETTING, offers.baseUrl())
        App.inject(App.getEnvironment(), backend.baseUrl() + "/")
    }

    @After
    fun stop() {
        System.clearProperty(PoweredByDosh.BACKEND_SETTING)
        backend.stop()
        offers.stop()
        // runBlocking holds stop until the stored values are cleared, so the next test starts with
        // empty storage.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.clearAllValues() }
        // Both header maps lose the session token, so the next test starts signed out.
        ApiClient.defaultHeaders.remove("x-bishop")
        ApiClient.jsonHeaders.remove("x-bishop")
        // The SDK is set up once a process; the next test sets it up again against its own stand-in.
        PoweredByDosh::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until [value] gives something, which it returns. */
    protected fun <T> awaitValue(what: String, value: () -> T?): T {
        // Each round advances the main looper by 50 ms, checks the value, then sleeps 10 ms of
        // real time so other threads can progress. The first non-null value is returned. After 20
        // seconds the test fails with an AssertionError that names what it waited for.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    /**
     * Intents without a component are skipped, so only a started screen counts.
     */
    protected fun nextScreen(activity: Activity): Intent =
        awaitValue("screen after ${activity.javaClass.simpleName}") { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }

    protected fun signIn() {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        // The login screen is built with the intent the welcome screen started, so it sees the
        // same extras.
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextScreen(welcome)).setup().get()
        login.findViewById<EditText>(R.id.viewLoginIdField).setText("alex@example.com")
        login.findViewById<EditText>(R.id.viewLoginPwdField).setText("Secret#2024")
        login.findViewById<View>(R.id.viewLoginButton).performClick()
        // Returns once the login screen starts its next screen; that intent itself is discarded.
        nextScreen(login)
    }

    /** The Dosh service of LyftDoshModule, as a component builds it, with the device at Spear St. */
    protected fun doshService(): com.jaltatix.core.services.DoshService {
        val app = RuntimeEnvironment.getApplication()
        val here = Location("fused").apply { latitude = 37.7936; longitude = -122.3958 }
        // The proxy answers only getLastLocation, with a completed task holding the fixed
        // location. Any other call fails with the method's name, so an unexpected use of the
        // client shows up.
        val fused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult(here) else error("not expected: ${method.name}")
        } as FusedLocationProviderClient
        val dispatchers = DefaultDispatcherProvider()
        val module = LyftDoshModule()
        // The scope and rewards program come from the module's own providers, so the service is
        // wired as the module wires it.
        return module.provideDoshService(
            app,
            module.provideDashCoroutineScope(dispatchers, module.provideDashCoroutineExceptionHandler()),
            module.provideDoshRewardsProgram(app),
            LocationService(app, Geocoder(app), fused, dispatchers, App.instance().preferenceService),
            App.instance().api,
            dispatchers
        )
    }
}
