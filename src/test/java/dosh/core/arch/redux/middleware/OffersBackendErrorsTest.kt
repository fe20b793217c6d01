package dosh.core.arch.redux.middleware

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.solsaren.offers.OffersStandIn
import dosh.cae.storage.CAEDatabase
import dosh.core.DeviceIdRetriever
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.deeplink.DeepLinkAction
import dosh.core.error.DoshException
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.performance.TimePerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import kf.CaeAnalytics
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.rekotlin.StoreType
import r7.RxPoweredByThreadRepository
import java.time.Duration
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The middleware's error paths against the offers stand-in: a refused partner token and a server error. */
@RunWith(RobolectricTestRunner::class)
class OffersBackendErrorsTest {

    private lateinit var offers: OffersStandIn
    private val refusals = mutableListOf<DoshException>()
    private val main = DeepLinkAction.FeedNavigation.MAIN_FEED

    @Before
    fun start() {
        offers = OffersStandIn.start(0)
    }

    @After
    fun stop() = offers.stop()

    /** The SDK's store as the entry object builds it, reduced to the session, configuration and feed. */
    private fun store(token: String): StoreType<PoweredByAppState> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val http = OkHttpClient()
        val devices = DeviceIdRetriever(context)
        val repository = RxPoweredByThreadRepository(http, "${offers.baseUrl()}/consumer/".toHttpUrl(), "DOSH_APPLICATION_ID", devices)
        val analytics = CaeAnalytics(
            context, Room.inMemoryDatabaseBuilder(context, CAEDatabase::class.java).build(), http,
            "${offers.baseUrl()}/cae/key/appId/DOSH_APPLICATION_ID/events".toHttpUrl(), "DOSH_APPLICATION_ID", devices, LifecycleMonitorStore()
        ) { repository.userId }
        val root = PoweredByRootStateTranslator()
        val store = PoweredByReduxBuilder.build(
            PoweredByAppReducer(), PoweredByAppState(), listOf(
                InitializationMiddleware(context, repository),
                PoweredByAuthenticationMiddleware(repository, GlobalPreferences(context), PoweredByFeatureTranslator(), root),
                FeedMiddleware(
                    repository, analytics, CountDownNotifierManager(), analytics, PoweredByFeedTranslator(), root,
                    PoweredByFeatureTranslator(), TimePerformanceInspector(emptyList())
                )
            )
        )
        repository.dispatch = store::dispatch
        repository.onAuthenticationError = { refusals += it }
        repository.sessionTokenFetcher = { it(token) }
        store.dispatch(SessionAction.SessionTokenFetcherUpdated)
        return store
    }

    private fun <T> awaitValue(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    private fun feedError(store: StoreType<PoweredByAppState>): Throwable {
        store.dispatch(FeedAction.Start(null, main))
        return awaitValue("feed error") { store.state.feedAppState.getFeedEntryByAction(main)?.pagedData?.error }
    }

    @Test
    fun aRefusedTokenSignsTheUserOutFallsBackToTheCachedFlagsAndFailsTheFeed() {
        val store = store("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJ1MTAwMSJ9.c2lnbmVkIGJ5IG5vYm9keQ")

        awaitValue("configuration") { store.state.featuresAppState }
        assertEquals(false, store.state.isAuthenticated)
        assertEquals(401, refusals.single().statusCode)
        // Nothing cached for signed-out users yet: every flag reads disabled.
        assertTrue(store.state.featuresAppState!!.isFetched)
        assertFalse(store.state.featuresAppState!!.searchContentFeed!!.enabled)

        val error = feedError(store) as DoshException
        assertEquals(401, error.statusCode)
        assertFalse(store.state.feedAppState.getFeedEntryByAction(main)!!.pagedData.loading)
    }

    /** A token of the seed user as the app's backend issues it, signed with the partner's secret. */
    private fun partnerToken(): String {
        val base64 = Base64.getUrlEncoder().withoutPadding()
        val exp = System.currentTimeMillis() / 1000 + 600
        val signed = base64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            base64.encodeToString("""{"sub":"u1001","aud":"DOSH_APPLICATION_ID","exp":$exp}""".toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("stand-in-partner-secret-7f3c9a".toByteArray(), "HmacSHA256")) }
        return signed + "." + base64.encodeToString(mac.doFinal(signed.toByteArray()))
    }

    @Test
    fun aServerErrorFailsTheFeedAndReplaysTheCachedFlagsUntilTheServerIsBack() {
        val store = store(partnerToken())
        val fetched = awaitValue("configuration") { store.state.featuresAppState }
        assertEquals(true, store.state.isAuthenticated)

        offers.program().setOutage(true)
        assertEquals(503, (feedError(store) as DoshException).statusCode)
        store.dispatch(FeatureExperimentAction.FetchFeatureVisibility)
        val cached = awaitValue("cached configuration") { store.state.featuresAppState?.takeIf { it !== fetched } }
        assertEquals(true, cached.searchContentFeed!!.enabled)

        offers.program().setOutage(false)
        store.dispatch(FeedAction.Refresh(main))
        val loaded = awaitValue("refreshed feed") { store.state.feedAppState.getFeedEntryByAction(main)?.pagedData?.takeIf { it.items.isNotEmpty() } }
        assertEquals(null, loaded.error)
        assertEquals("account", loaded.items.first().id)
    }
}
