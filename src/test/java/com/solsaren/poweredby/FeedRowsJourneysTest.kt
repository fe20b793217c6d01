package com.solsaren.poweredby

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertEquals
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.FeedMeasurementHelper
import com.solsaren.poweredby.ui.feed.FeedViewModel
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.OfferItemActivationDetails
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rx.schedulers.Schedulers
import s7.PoweredByDosh
import java.lang.reflect.Proxy

/** The feed's rows (FeedAdapter) over the stand-in's feed, as the feed screen shows them. */
class FeedRowsJourneysTest : FeedHostTest() {

    /**
     * The feed's rows over the stand-in's feed (the FeedAdapter that the feed screen fills
     * from FeedViewModel): the welcome offers' row with its button; each category
     * section is a grid of activation rows by brand, unlocked by the member's linked card, which
     * loads as the session starts; boosting an offer activates it at the stand-in and the row shows
     * the earned cash back.
     */
    @Test
    fun theFeedRowsShowTheWelcomeAndCategoryOffersAndBoostingOneActivatesIt() {
        signIn()
        doshService().showDoshRewards()
        val sdk = awaitValue("offers session") { PoweredByDosh.getInstance()?.takeIf { it.component().store().state.sessionID != null } }
        val app = RuntimeEnvironment.getApplication()
        val store = sdk.component().store()
        val feed = FeedViewModel(app, Schedulers.immediate(), Schedulers.immediate(), store, LocationUtils(app), PoweredByFeedTranslator(),
            PoweredByFeatureTranslator(), PoweredByRootStateTranslator(), sdk.component().analytics(), sdk.component().analytics(), DeepLinkManager(), GlobalPreferences(app), BoostTranslator())
        // The feed screen's part: its rows' boosts go to the view model.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedListener::class.java)) { _, method, args ->
            if (method.name == "onBoost") feed.onBoost(args[0] as OfferItemActivationDetails)
            null
        } as FeedListener
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = FeedAdapter(host, listener, mutableMapOf())
        val list = EndLessRecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        FeedMeasurementHelper(list) { feed.updateFeedViewBounds(it) }
        feed.onStart(null, DeepLinkAction.FeedNavigation.MAIN_FEED.convertToContentFeed(null))
        // The welcome section: the welcome offers' row (their logos) with the button to pick one.
        val first = awaitValue("first page") { feed.feedLiveData.value?.takeIf { it.isNotEmpty() } }
        adapter.items = first
        val hero = first.indexOfFirst { it is FeedItemWrapper.WelcomeOffer }
        list.scrollToPosition(hero)
        val welcome = texts(awaitValue("welcome offer") { list.findViewHolderForAdapterPosition(hero)?.itemView })
        assertEquals(listOf("Pick your offer"), welcome)
        feed.loadNextPage()

        fun grocery(): View {
            val rows = awaitValue("grocery row") { feed.feedLiveData.value?.takeIf { rows -> rows.any { it is FeedItemWrapper.Grid && it.sectionId == "category-grocery" } } }
            adapter.items = rows
            val at = rows.indexOfFirst { it is FeedItemWrapper.Grid && it.sectionId == "category-grocery" }
            list.scrollToPosition(at)
            return awaitValue("grocery shown") { list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { texts(it).isNotEmpty() } }
        }
        // The member's linked card loaded as the session started: the offers are unlocked.
        val row = awaitValue("unlocked") { grocery().takeIf { it.findViewById<View>(R.id.boostToggle).visibility == View.VISIBLE } }
        assertEquals(false, store.state.feedAppState.offersLocked)
        row.findViewById<View>(R.id.leftTab).performClick()
        awaitValue("activation at the stand-in") { offers.program().member("u1001").getAsJsonArray("activated").map { it.asString }.takeIf { "o-grocer-3" in it } }
        awaitValue("earned cash back") { grocery().findViewById<TextView>(R.id.cashback_value).text.toString().takeIf { it == "$3.00" } }
    }

    /** Activation cards fill rows of two, so three end in a row of one: a row's holder reused for that row shows its one card. */
    @Test
    fun anActivationCardRowReusedForAShorterRowShowsItsCards() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedListener::class.java)) { _, _, _ -> null } as FeedListener
        fun card(id: String) = dosh.core.SectionContentItem.ContentFeedItemActivationCard(id, null, null, "Offer $id", null, OfferItemActivationDetails("a-$id", false, null), null, null, null)
        val holder = com.solsaren.poweredby.ui.feed.viewholders.ActivationCardRowViewHolder.create(android.view.LayoutInflater.from(host), android.widget.FrameLayout(host))
        holder.bind(FeedItemWrapper.ActivationCardRow(8, mutableListOf(card("1"), card("2")), false), listener)
        holder.bind(FeedItemWrapper.ActivationCardRow(8, mutableListOf(card("3")), false), listener)
        assertEquals(1, (holder.itemView as android.view.ViewGroup).childCount)
    }

    /** A venues row's holder reused for another brand's venues shows that brand's locations alone. */
    @Test
    fun aVenuesRowReusedForAnotherBrandShowsItsLocationsAlone() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedListener::class.java)) { _, _, _ -> null } as FeedListener
        fun venues(id: String, vararg addresses: String) = FeedItemWrapper.Venues(dosh.core.SectionContentItem.ContentFeedItemVenues(id, null, "o-$id", "Brand $id",
            addresses.map { dosh.core.model.feed.VenueDetails(it, null, emptyList(), dosh.core.model.feed.OfferNearbyDetails("o-$id", null), null, null, null) }, addresses.size), true, false, false)
        val holder = com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder.create(android.view.LayoutInflater.from(host), android.widget.FrameLayout(host))
        host.setContentView(holder.itemView)
        holder.bind(venues("a", "12 Market St", "455 Grand Ave"), listener)
        holder.bind(venues("b", "800 Bayshore Blvd"), listener)
        assertEquals(listOf("800 Bayshore Blvd"), texts(holder.itemView).filter { it in listOf("12 Market St", "455 Grand Ave", "800 Bayshore Blvd") })
    }
}
