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
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.CheckStatus
import com.solsaren.poweredby.ui.CheckType
import com.solsaren.poweredby.ui.ChecklistAdapter
import com.solsaren.poweredby.ui.ChecklistViewModel
import com.solsaren.poweredby.ui.PoweredByMainActivity
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.action.FeedAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.e_2
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The signed-in user asks for their rewards: the Dosh service of LyftDoshModule fetches a partner
 * token from the app's backend, signs the user in to the offers SDK with it, hands over the
 * device's location and opens the feed; the feed then loads into the SDK's store.
 */
@RunWith(RobolectricTestRunner::class)
class DoshRewardsJourneyTest {

    private lateinit var backend: BackendStandIn
    private lateinit var offers: OffersStandIn

    @Before
    fun start() {
        com.jaltatix.core.viewmodel.onlineNetwork()
        FakeAndroidKeyStore.install()
        backend = BackendStandIn.start(0)
        offers = OffersStandIn.start(0)
        System.setProperty(e_2.BACKEND_SETTING, offers.baseUrl())
        App.inject(App.getEnvironment(), backend.baseUrl() + "/")
    }

    @After
    fun stop() {
        System.clearProperty(e_2.BACKEND_SETTING)
        backend.stop()
        offers.stop()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.clearAllValues() }
        ApiClient.defaultHeaders.remove("x-bishop")
        ApiClient.jsonHeaders.remove("x-bishop")
    }

    /** Runs the main looper until [value] gives something, which it returns. */
    private fun <T> awaitValue(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    private fun nextScreen(activity: Activity): Intent =
        awaitValue("screen after ${activity.javaClass.simpleName}") { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }

    private fun signIn() {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextScreen(welcome)).setup().get()
        login.findViewById<EditText>(R.id.viewLoginIdField).setText("alex@example.com")
        login.findViewById<EditText>(R.id.viewLoginPwdField).setText("Secret#2024")
        login.findViewById<View>(R.id.viewLoginButton).performClick()
        nextScreen(login)
    }

    /** The Dosh service of LyftDoshModule, as a component builds it, with the device at Spear St. */
    private fun doshService(): com.jaltatix.core.services.DoshService {
        val app = RuntimeEnvironment.getApplication()
        val here = Location("fused").apply { latitude = 37.7936; longitude = -122.3958 }
        val fused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult(here) else error("not expected: ${method.name}")
        } as FusedLocationProviderClient
        val dispatchers = DefaultDispatcherProvider()
        val module = LyftDoshModule()
        return module.provideDoshService(
            app,
            module.provideDashCoroutineScope(dispatchers, module.provideDashCoroutineExceptionHandler()),
            module.provideDoshRewardsProgram(app),
            LocationService(app, Geocoder(app), fused, dispatchers, App.instance().preferenceService),
            App.instance().api,
            dispatchers
        )
    }

    @Test
    fun showingRewardsSignsInToTheOffersProgramAndOpensTheFeedWhichLoadsItsSections() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val service = doshService()

        service.showDoshRewards()

        val feed = awaitValue("feed activity") { shadowOf(app).nextStartedActivity }
        assertEquals("com.solsaren.poweredby.ui.PoweredByFeedActivity", feed.component?.className)
        val store = e_2.h.a()!!.f().p()
        // The partner token the app's backend issued was accepted: a session of the seed user.
        awaitValue("configuration") { store.state.featuresAppState }
        assertEquals(true, store.state.isAuthenticated)
        assertNotNull(store.state.sessionID)
        assertEquals(true, store.state.featuresAppState?.searchContentFeed?.enabled)
        assertEquals(app.getString(R.string.feature_reward), store.state.consumerConfigurationAppState?.rewardsProgramName)
        assertEquals(37.7936, store.state.locationAppState.usersLastKnownLocation!!.lat, 1e-9)

        val main = DeepLinkAction.FeedNavigation.MAIN_FEED
        store.dispatch(FeedAction.Start(null, main))
        val firstPage = awaitValue("first page") { store.state.feedAppState.getFeedEntryByAction(main)?.pagedData?.takeIf { it.items.isNotEmpty() } }
        assertEquals(listOf("welcome", "activate", "nearby"), firstPage.items.map { it.id })
        assertTrue(firstPage.pagination!!.hasNextPage)

        store.dispatch(FeedAction.LoadMore(main))
        val all = awaitValue("next page") { store.state.feedAppState.getFeedEntryByAction(main)?.pagedData?.takeIf { it.items.size > 3 } }
        assertEquals(listOf("welcome", "activate", "nearby", "category-dining", "category-grocery", "category-fuel"), all.items.map { it.id })
        // The location reached the program's analytics, uploaded in a batch of the SDK's events.
        val event = awaitValue("location event") { offers.program().events().firstOrNull { it.getAsJsonObject("body")?.get("name")?.asString == "LocationUpdated" } }
        assertEquals(37.7936, event.getAsJsonObject("location").get("lat").asDouble, 1e-9)
    }

    /**
     * Job 64: the host app's checklist row runs the SDK's integration checks (its theme, and a
     * partner token from its authorization callback, fetched from the app's backend); the theme
     * row opens the theme preview, which shows the host's palette.
     */
    @Test
    fun theIntegrationChecklistFindsTheHostThemeAndTokenAndItsThemeRowOpensThePreview() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        doshService().showDoshRewards()
        awaitValue("offers session") { e_2.h.a()?.f()?.p()?.state?.sessionID }

        val checklist = ChecklistViewModel(app)
        val adapter = ChecklistAdapter()
        checklist.checks.observeForever(adapter::update)
        checklist.runChecks()
        val checks = awaitValue("token check") { checklist.checks.value?.takeIf { list -> list.none { it.status == CheckStatus.Loading } } }
        assertEquals(listOf(CheckType.THEME to CheckStatus.Success, CheckType.JWT to CheckStatus.Success), checks.map { it.type to it.status })

        // The host's list shows the rows; tapping the theme row opens the preview.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(app.getString(com.solsaren.poweredby.R.string.check_theme), list.getChildAt(0).findViewById<TextView>(com.solsaren.poweredby.R.id.check_status_text).text)
        assertEquals(listOf(true, false), (0..1).map { list.getChildAt(it).isEnabled })
        while (shadowOf(app).nextStartedActivity != null) Unit
        list.getChildAt(0).performClick()
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PoweredByMainActivity::class.java.name, preview.component?.className)
        val theme = Robolectric.buildActivity(PoweredByMainActivity::class.java, preview).setup().get()
        val primary = theme.findViewById<View>(com.solsaren.poweredby.R.id.primaryColor).background as ColorDrawable
        assertEquals(android.graphics.Color.parseColor("#523BE4"), primary.color)

        // A token for another application is refused.
        val wrongAudience = "e30." + android.util.Base64.encodeToString("{\"aud\":\"other\"}".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING) + ".sig"
        e_2.h.a()!!.c { callback -> callback(wrongAudience) }
        checklist.runChecks()
        val refused = awaitValue("refused token") { checklist.checks.value?.last()?.status as? CheckStatus.Error }
        assertEquals(app.getString(com.solsaren.poweredby.R.string.check_jwt_audience), refused.message)
    }
}
