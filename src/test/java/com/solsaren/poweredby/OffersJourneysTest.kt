package com.solsaren.poweredby

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.brand.participating.locations.DialLocationUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.LocationHoursUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.events.DialPhone
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.lifecycle.viewmodel.initializer
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.ui.offers.OffersViewModel
import dosh.core.Location
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.UrlAction
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rx.schedulers.Schedulers
import s7.PoweredByDosh
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The offer screens' parts as the feed shows them: a brand's participating locations in the
 * feed's venues row, and the boost toggle of an offer to activate; the nearby offers map's search
 * against the SDK's stand-in.
 */
class OffersJourneysTest : FeedHostTest() {

    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun location(address: String, phone: String, hours: List<LocationHoursUiModel>, cards: List<String> = emptyList()) = ParticipatingLocationsUiModel.LocationInfo(
        address, DialLocationUiModel("Blue Bottle", address, "1", phone.filter(Char::isDigit), phone),
        hours.isNotEmpty(), hours, "5%", null, 37.79, -122.39, cards.map { dosh.core.model.CardType(it, dosh.core.model.Image("https://cards.example/$it.png")) }
    )

    private fun rowTexts(view: View): List<String> = if (view is TextView) listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).flatMap { rowTexts((view as android.view.ViewGroup).getChildAt(it)) }
            .takeIf { view.visibility == View.VISIBLE }.orEmpty()

    @Test
    fun theVenuesRowListsTheLocationsWithTheirHoursAndDialsTheOneTapped() {
        val row = x7.FeedVenuesBinding.inflate(LayoutInflater.from(host))
        host.setContentView(row.root)
        val hours = listOf(LocationHoursUiModel("Mon", "7 AM - 6 PM", true), LocationHoursUiModel("Tue", "7 AM - 6 PM", false))
        val locations = listOf(location("1 Ferry Building", "(415) 555-0101", hours, listOf("visa", "mastercard")), location("66 Mint St", "", emptyList()))
        val pressed = mutableListOf<ParticipatingLocationsUiModel.LocationInfo>()
        val model = ParticipatingLocationsUiModel(locations, true, false, true, true, Pair(R.string.venues_empty_title, R.string.no_nearby_locations_message))
        assertEquals(2, row.feedVenuesLocations.bind(model) { pressed += it })

        val shown = rowTexts(row.feedVenuesLocations)
        assertTrue(shown.toString(), shown.containsAll(listOf("1 Ferry Building", "(415) 555-0101", "66 Mint St", "5%", "Hours of operation")))
        // The hours open from their header's card; the second place has none to show.
        assertTrue("Mon" !in shown)
        (row.feedVenuesLocations.findViewById<View>(R.id.streetAddress).parent as View).performClick()
        assertTrue(rowTexts(row.feedVenuesLocations).containsAll(listOf("Mon", "Tue", "7 AM - 6 PM")))
        assertEquals(View.VISIBLE, row.feedVenuesLocations.findViewById<View>(R.id.loadMoreButton).visibility)
        // The cards the first place takes show under it.
        assertEquals(2, row.feedVenuesLocations.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.supportedCardsRecyclerView).adapter?.itemCount)

        // Tapping the phone asks the feed to dial that location; its dialog shows the brand and digits.
        row.feedVenuesLocations.findViewById<View>(R.id.phoneNumber).performClick()
        assertEquals(listOf("1 Ferry Building"), pressed.map { it.address })
        val dial = DialPhone.create(host.resources, pressed.single().dialLocation)
        assertEquals("14155550101" to "Call Blue Bottle", dial.phoneNumber to dial.alertTitle)

        // No places: the empty state with the feed's message, and nothing to load.
        row.feedVenuesLocations.bind(model.copy(locations = emptyList(), shouldShowMoreAvailable = false)) {}
        val empty = row.feedVenuesLocations.findViewById<View>(R.id.emptyState)
        assertEquals(listOf(R.string.venues_empty_title, R.string.no_nearby_locations_message).map(host::getString), rowTexts(empty))
        assertEquals(View.GONE, row.feedVenuesLocations.findViewById<View>(R.id.locations).visibility)
        assertEquals(View.GONE, row.feedVenuesLocations.findViewById<View>(R.id.loadMoreButton).visibility)
    }

    @Test
    fun tappingTheBoostToggleRevealsTheBoostedCashBackAndItsExpiration() {
        val toggle = BoostToggle(host)
        host.setContentView(toggle)
        fun rate(bp: Int) = CashBackRepresentableDetails(CashBackPercentageDetails(bp, "${bp / 100}%", null, null), null)
        var started = 0
        var finished = 0
        toggle.bindAsBoostable(rate(500), "activation-1", rate(100), DateTime.now().plusDays(3).plusHours(1), object : BoostToggle.BoostListener {
            override fun onBoostStarted() { started++ }
            override fun onBoostAnimationFinished() { finished++ }
        })
        assertEquals(listOf("1%", "5%"), listOf(R.id.leftTab, R.id.rightTab).map { toggle.findViewById<TextView>(it).text.toString() })
        assertEquals(host.getString(R.string.boost_label_with_low), toggle.findViewById<TextView>(R.id.tap_to_boost_label).text.toString())
        val expiration = toggle.findViewById<TextView>(R.id.boost_expiration)
        assertEquals(host.resources.getString(R.string.boost_expiration_days, 3), expiration.text.toString())

        toggle.findViewById<View>(R.id.leftTab).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1 to 1, started to finished)
        assertEquals("5%", toggle.findViewById<TextView>(R.id.cashback_value).text.toString())
        assertEquals(1f, expiration.alpha)
        assertTrue(!toggle.animating)

        // An offer already activated shows its cash back without the toggle; one past its end says so.
        toggle.bindAsCashBack(rate(500), "activation-2", DateTime.now().minusMinutes(1))
        assertEquals(0f, toggle.findViewById<View>(R.id.boostToggleBackground).alpha)
        assertEquals(host.getString(R.string.boost_expired), expiration.text.toString())
    }

    /**
     * The map's data (the map screen itself waits for the feed's brand rows): the feed's nearby
     * section opens the map through the SDK's deep-link handler, the map's view model searches the
     * stand-in's venues around the user, nearest first, and searches again where the map was moved.
     */
    @Test
    fun theNearbyMapSearchesVenuesAroundTheUserAndWhereTheMapIsMoved() {
        signIn()
        doshService().showDoshRewards()
        val sdk = awaitValue("offers session") { PoweredByDosh.getInstance()?.takeIf { it.component().store().state.sessionID != null } }
        val feed = DeepLinkAction.FeedNavigation.MAIN_FEED
        assertTrue(sdk.component().deepLinkHandler().handleDeepLink(UrlAction(DeepLinkAction.OffersMap("dosh://offers/map", "Coffee nearby", listOf("dining"), null, null, feed), null)))

        val app = RuntimeEnvironment.getApplication()
        val map = OffersViewModel(sdk.component().store(), app, GlobalPreferences(app), sdk.component().analytics(), sdk.component().analytics(), null,
            PoweredByOffersTranslator(), PoweredByFeedTranslator(), Schedulers.immediate())
        map.feedActionDeepLink = feed
        map.onMapOpened()
        map.requestMapOffers()
        val (near, error) = awaitValue("venues") {
            sdk.component().store().state.offersAppState.locationSearchAppState.error?.let { throw AssertionError("map search failed", it) }
            map.venuesLiveData.value
        }
        assertEquals(null, error)
        assertEquals("Coffee nearby", map.titleLiveData.value)
        assertEquals(listOf("v-cafe-market", "v-cafe-mission", "v-taco-dolores"), near.map { it.venueId })
        assertEquals("0.0 mi", near.first().distance)
        assertEquals(1f, map.getUserMarkerAlpha())

        // Moved to Oakland: the search runs there, in the same category.
        map.onSearchClicked(Location(37.8113, -122.2578))
        val oakland = awaitValue("Oakland venues") { map.venuesLiveData.value?.first?.takeIf { it.first().distance != "0.0 mi" } }
        assertEquals(3, oakland.size)
        map.onMarkerClicked(near.first().location, near.first())
        assertEquals(OffersViewModel.AuthedState.AUTHED, map.navigationLiveData.value?.authedState)
        awaitValue("map opened event") { offers.program().events().firstOrNull { it.getAsJsonObject("body")?.get("name")?.asString == "OffersMapOpened" } }
    }

    /**
     * The map screen: over the feed activity, the offers map (a feed's map link) shows the
     * venues around the user as markers with their cash back, titled as the feed asked.
     */
    @Test
    fun theOffersMapShowsTheVenuesAroundTheUserAsMarkersWithTheirCashBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = openFeedScreens()
        val sdk = PoweredByDosh.getInstance()!!
        sdk.component().deepLinkHandler().handleDeepLink(UrlAction(DeepLinkAction.OffersMap("dosh://offer_map", "Coffee nearby", listOf("dining"), null, null, DeepLinkAction.FeedNavigation.MAIN_FEED), null))

        // Each venue's marker carries its offer's cash back; the map is titled as the feed asked.
        val shown = awaitValue("markers") { com.jaltatix.lyft.PlayServicesStandIn.markers().filterNotNull().takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), shown.all { it.matches(Regex("\\d+%")) })
        awaitValue("map title") { activity.window.decorView.find("Coffee nearby") }
    }

    /**
     * An offer boosted in the main feed keeps showing its cash back once the list has
     * scrolled it away and back; its row leads to the brand's feed, which shows the offer's
     * restrictions and terms in their modal, the places that take it and the cards they take.
     */
    @Test
    fun aBoostedOfferStaysActivatedAndItsBrandFeedShowsItsTermsLocationsAndCards() {
        val activity = openFeedScreens()
        fun offer() = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bankoffers.BankOfferHorizontalViewHolder>("offer row") {
            it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.BankOffer && it.item.id == "o-grocer-3"
        }.itemView
        offer().findViewById<View>(R.id.leftTab).performClick()
        awaitValue("activation") { offers.program().member("u1001").getAsJsonArray("activated").map { it.asString }.takeIf { "o-grocer-3" in it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder>("last row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.BonusItem }
        val row = offer()
        assertEquals(0f, row.findViewById<View>(R.id.tap_to_boost_label).alpha)
        assertEquals(0f, row.findViewById<View>(R.id.boostToggleBackground).alpha)
        assertEquals("\$3.00", row.findViewById<TextView>(R.id.cashback_value).text.toString())

        row.performClick()
        val venues = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder>("venues row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.Venues }
        assertTrue(texts(venues.itemView).toString(), "455 Grand Ave, Oakland" in texts(venues.itemView))
        assertEquals(3, venues.itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.supportedCardsRecyclerView).adapter?.itemCount)

        val terms = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.InlineOfferViewHolder>("terms row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.InlineOffer }
        terms.itemView.find("Restrictions & terms")!!.performClick()
        val restrictions = awaitValue("restrictions modal") { activity.findViewById<TextView>(R.id.restrictionsHtml)?.takeIf { it.isShown } }
        assertEquals("One reward a week on purchases of \$30 or more.", restrictions.text.toString().trim())
        assertEquals("\$3 back on \$30 or more", activity.findViewById<TextView>(R.id.offerTitle).text.toString())
    }

    /**
     * A host opens the offers map at its link: the food venues show as markers with their
     * cash back (the hidden offer's rate not shown); the two places on one spot make a cluster,
     * whose tap (after the map zooms in to it) offers the choice of their offers. A brand
     * picked there opens its feed, and Back returns to the map.
     */
    @Test
    fun theOffersMapLinkShowsTheVenuesAndAClusterOnOneSpotOffersItsOffers() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        signIn()
        doshService().showDoshRewards()
        awaitValue("feed activity") { shadowOf(app).nextStartedActivity }
        awaitValue("offers session") { PoweredByDosh.getInstance()?.takeIf { it.component().store().state.sessionID != null } }
        val activity = openAt("dosh://offer_map?title=Food%20nearby&categories=dining,grocery")

        awaitValue("map title") { activity.window.decorView.find("Food nearby") }
        val shown = awaitValue("markers") { com.jaltatix.lyft.PlayServicesStandIn.markers().filterNotNull().takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), "5%" in shown && "\$3.00" in shown && "8%" !in shown)

        val selection = awaitValue("offer selection") {
            activity.supportFragmentManager.findFragmentByTag(com.solsaren.poweredby.ui.offers.selection.OfferSelectionFragment.TAG)?.view
                ?: null.also { com.jaltatix.lyft.PlayServicesStandIn.tapMarker { it.zIndex == Float.MAX_VALUE } }
        }
        awaitValue("offers on the spot") { texts(selection).takeIf { it.containsAll(listOf("Corner Cafe", "Green Grocer")) } }

        generateSequence(selection.find("Green Grocer")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder>("brand feed") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.Venues }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitValue("map again") { activity.window.decorView.find("Food nearby") }
        assertTrue(!activity.isFinishing)
    }

    /**
     * A category's sub-feed, from the main feed's "See all", and its collection, at its link,
     * show its offers; one activated there reaches the stand-in, and Back returns to the main feed.
     * An id the program doesn't know still says its offers aren't available.
     */
    @Test
    fun aCategorysSubFeedAndCollectionShowItsOffersAndAnUnknownIdSaysSo() {
        val activity = openFeedScreens()
        val root = activity.window.decorView
        val grocery = activity.feedRow<androidx.recyclerview.widget.RecyclerView.ViewHolder>("grocery header") {
            it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.Title && it.sectionId == "category-grocery"
        }
        activity.settles { grocery.itemView.find("See all")!!.performClick() }
        // Its name over its section of the category's offers.
        awaitValue("grocery offers") { root.takeIf { texts(it).take(3) == listOf("Grocery", "Grocery", "Green Grocer") } }
        var row = root.find("Green Grocer")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.leftTab).performClick()
        awaitValue("activation") { offers.program().member("u1001").getAsJsonArray("activated").map { it.asString }.takeIf { "o-grocer-3" in it } }
        @Suppress("DEPRECATION") activity.onBackPressed()
        awaitValue("main feed") { root.find("Driver Rewards") }

        val collection = openAt("dosh://offer_collection?id=dining&title=Dining")
        awaitValue("dining offers") { collection.window.decorView.takeIf { texts(it).take(3) == listOf("Dining", "Dining", "Corner Cafe") } }
        // Opened over the SDK's main feed, as its other links are: Back shows that feed.
        @Suppress("DEPRECATION") collection.onBackPressed()
        awaitValue("main feed under the collection") { collection.window.decorView.find("Driver Rewards") }
        assertTrue(!collection.isFinishing)
        val unknown = openAt("dosh://offer_subfeed?id=nowhere&name=Nowhere").window.decorView
        awaitValue("message") { unknown.find("These offers aren't available right now. Please try again later.") }
    }
}
