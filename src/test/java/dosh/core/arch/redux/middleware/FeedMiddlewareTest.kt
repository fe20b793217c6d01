package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Pagination
import dosh.core.model.Section
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.performance.PerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.FeedAction
import dosh.core.redux.appstate.PoweredByAppState
import lf.FeedAnalyticsService
import lf.OffersAnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.StoreType
import org.robolectric.RobolectricTestRunner
import r7.CancelableRequest
import r7.NetworkApi
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FeedMiddlewareTest {

    private val section = Section.Standard("activate", null, null, null, false, null, null, Content(emptyList()), null, false, null, null, false, null, null, null, null)
    private val feed = DeepLinkAction.FeedNavigation.MAIN_FEED.convertToContentFeed(null)
    private val requested = mutableListOf<String>()
    private val cancelled = mutableListOf<String>()
    private val searched = mutableListOf<String?>()

    private inline fun <reified T> untracked(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /** The SDK's store with the feed middleware: a first page is answered with [section] and [firstPage]; a next page stays out. */
    @Suppress("UNCHECKED_CAST")
    private fun feedStore(firstPage: Pagination): StoreType<PoweredByAppState> {
        val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkApi::class.java)) { _, method, args ->
            requested += method.name
            when (method.name) {
                "fetchContentFeedScreen" -> {
                    searched += (args[3] as FeedContext).searchTerm
                    (args[5] as (ContentFeedScreenResponse) -> Unit)(ContentFeedScreenResponse(ContentFeedScreen(null, ContentFeed(listOf(section), firstPage))))
                }
                "fetchFeedSections" -> Unit
                else -> error("no request expected: ${method.name}")
            }
            object : CancelableRequest {
                override fun cancel() {
                    cancelled += method.name
                }
            }
        } as NetworkApi
        val middleware = FeedMiddleware(
            network, untracked<FeedAnalyticsService>(), CountDownNotifierManager(), untracked<OffersAnalyticsService>(), PoweredByFeedTranslator(),
            PoweredByRootStateTranslator(), PoweredByFeatureTranslator(), untracked<PerformanceInspector>()
        )
        return PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), listOf(middleware))
    }

    /**
     * The search links name the main feed MAIN_FEED, while the feed screen keeps it as its content
     * feed: a search still drops the page requests out for that feed, so their unsearched sections
     * never join its results.
     */
    @Test
    fun aSearchOfTheMainFeedDropsThePageRequestsStillOutForIt() {
        val store = feedStore(Pagination("1", true))

        store.dispatch(FeedAction.Start(null, feed))
        store.dispatch(FeedAction.LoadMore(feed))
        store.dispatch(FeedAction.Search("taco", null, null, DeepLinkAction.FeedNavigation.MAIN_FEED))

        assertEquals(listOf("fetchContentFeedScreen", "fetchFeedSections"), cancelled)
        assertEquals(listOf(null, "taco"), searched)
    }

    /** The list asks for more at its end; past the feed's last page nothing is asked and the feed is not left loading. */
    @Test
    fun pastItsLastPageTheFeedAsksForNothingAndStopsLoading() {
        val store = feedStore(Pagination(null, false))

        store.dispatch(FeedAction.Start(null, feed))
        store.dispatch(FeedAction.LoadMore(feed))

        assertEquals(listOf("fetchContentFeedScreen"), requested)
        assertFalse(store.state.feedAppState.getFeedEntryByAction(feed)!!.pagedData.loading)
    }
}
