package com.solsaren.poweredby

import android.app.Activity
import android.view.View
import android.widget.TextView
import dosh.core.model.OfferItemActivationDetails
import dosh.core.redux.action.BoostAction
import dosh.core.theme.PoweredByDoshTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import s7.PoweredByDosh
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** The offers feed as the host app's user reaches it: from the app's Dosh service. */
class FeedJourneysTest : FeedHostTest() {

    /** The feed host opens in the host's theme, shows the SDK's toasts and closes on back. */
    @Test
    fun theFeedHostOpensFromShowDoshRewardsInTheHostThemeShowsToastsAndBackClosesIt() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        doshService().showDoshRewards()
        val intent = awaitValue("feed activity") { shadowOf(app).nextStartedActivity }
        awaitValue("offers session") { PoweredByDosh.getInstance()?.component()?.store()?.state?.sessionID }

        @Suppress("UNCHECKED_CAST")
        val feedClass = Class.forName(intent.component!!.className) as Class<Activity>
        val feed = Robolectric.buildActivity(feedClass, intent).setup().get()
        // The host's toolbar colour (white) colours the navigation bar; the content feed's header runs under a clear status bar.
        val toolbar = PoweredByDoshTheme.getPoweredByDoshTheme(feed).toolbarStyle.backgroundColor.nativeColor
        assertEquals(android.graphics.Color.WHITE, toolbar)
        assertEquals(android.graphics.Color.TRANSPARENT, feed.window.statusBarColor)
        assertEquals(toolbar, feed.window.navigationBarColor)
        assertFalse(feed.isFinishing)

        // An offer that needs no activation is refused by the program: the failure shows as a toast
        // (dispatched as the feed's boost toggle does; the feed's rows are not built yet).
        PoweredByDosh.getInstance()!!.component().store().dispatch(BoostAction.Activation(OfferItemActivationDetails("o-fuel-2", false, null)))
        val toast = awaitValue("toast") { feed.window.decorView.findViewById<View>(s7.R.id.toast_view) }
        assertEquals(app.getString(R.string.dosh_boost_action_error), toast.findViewById<TextView>(R.id.toastBody).text.toString())

        @Suppress("DEPRECATION") feed.onBackPressed()
        assertTrue(feed.isFinishing)
    }

    /** The feed shows the stand-in's offers; a category's card opens its brand's content feed, whose offer the user shares. */
    @Test
    fun theFeedShowsTheOffersARowOpensItsBrandsContentFeedAndItsOfferIsShared() {
        val activity = openFeedScreens()
        val root = activity.window.decorView
        awaitValue("feed rows") { root.find("Corner Cafe") }
        assertTrue(root.find("Activate to earn") != null)
        // The brand's card in its category's section (the offers unlocked); its parent in the list is the card itself.
        val category = activity.feedRow<RecyclerView.ViewHolder>("grocery section") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.Grid && it.sectionId == "category-grocery" }
        var row = category.itemView.find("Green Grocer")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        // The brand's content feed: its logo header (name, category) over its offers and its share button.
        awaitValue("brand feed") { root.find("Green Grocer offers") }
        assertEquals(listOf("Green Grocer", "grocery", "Green Grocer offers", "Green Grocer"), texts(root).take(4))
        // The share button ends the brand's feed.
        activity.feedRow<RecyclerView.ViewHolder>("share row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.OfferShare }
        val share = awaitValue("share button") { root.find("Share this offer") }
        (share.parent as View).performClick()
        val chooser = awaitValue("share sheet") { shadowOf(activity).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Green Grocer: $3 back on $30 or more\ndosh://brand?id=b-green-grocer&name=Green+Grocer", sent.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    /** The brand's heart favourites the brand at the stand-in and shows set; a second tap takes it out. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the earnings over the offers
    fun theBrandHeartFavouritesTheBrandAtTheStandInAndShowsSetThenUnset() {
        val root = openFeedScreens().window.decorView
        var row = awaitValue("feed rows") { root.find("Green Grocer") }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val heart = awaitValue("heart") { root.findViewById<android.widget.ImageView>(R.id.favoriteButton)?.takeIf { it.isShown } }
        fun favourites() = offers.program().member("u1001").getAsJsonArray("favorites")?.map { it.asString }.orEmpty()
        fun set() = (heart.drawable as d8.VectorIcon).findPath("fill")!!.fillColor == dosh.core.theme.PoweredByDoshCommonColors.HEART_FILL.nativeColor
        assertFalse(set())

        heart.performClick()
        awaitValue("favourite") { heart.takeIf { set() && it.isEnabled && "b-green-grocer" in favourites() } }
        heart.performClick()
        awaitValue("unfavourite") { heart.takeIf { !set() && it.isEnabled && favourites().isEmpty() } }
    }

    /** The feed the program cannot serve shows the failure and a retry, which loads the offers once it is back. */
    @Test
    fun aFeedThatFailsToLoadShowsTheErrorAndItsRetryLoadsTheOffers() {
        val root = openFeedScreens { offers.program().setOutage(true) }.window.decorView
        val message = awaitValue("error") { root.find(RuntimeEnvironment.getApplication().getString(R.string.dosh_error_generic)) }
        assertEquals(null, root.find("Activate to earn"))

        offers.program().setOutage(false)
        (message.parent as View).findViewById<View>(R.id.errorRetryButton).performClick()
        awaitValue("offers") { root.find("Activate to earn") }
        assertFalse(message.isShown)
    }

    /** The host opens the SDK again while its first feed is still open: both feeds settle, and the new one shows the offers. */
    @Test
    fun aFeedOpenedAgainOverTheFirstSettles() {
        val first = openFeedScreens()
        awaitValue("feed rows") { first.window.decorView.find("Corner Cafe") }
        doshService().showDoshRewards()
        val intent = awaitValue("feed activity again") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val opening = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).create()
        val second = opening.get().apply { settles { opening.start().postCreate(null).resume().visible() } }
        awaitValue("offers again") { second.window.decorView.find("Corner Cafe") }
    }

    /** The feed follows an educational-alert link to the program's alert, whose dialog settles over it. */
    @Test
    fun anEducationalAlertLinkOpensTheAlertOverTheFeed() {
        val activity = openFeedScreens()
        awaitValue("feed rows") { activity.window.decorView.find("Corner Cafe") }
        val link = y7.DeepLinkRoute.fromUri(android.net.Uri.parse("dosh://educational_alert?id=how-it-works"))!!
        activity.settles { w7.Voyage.getInstance()!!.navigate(w7.NavDestination.DeepLink(dosh.core.model.UrlAction(link.action, null))) }
        awaitValue("alert") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.find("How cash back works") }
    }

    /** An alert the program doesn't have shows its message; the next alert opens without it. */
    @Test
    fun anAlertOpenedAfterAMissingOneShowsWithoutTheError() {
        val activity = openFeedScreens()
        awaitValue("feed rows") { activity.window.decorView.find("Corner Cafe") }
        fun open(id: String) = activity.settles {
            w7.Voyage.getInstance()!!.navigate(w7.NavDestination.DeepLink(dosh.core.model.UrlAction(y7.DeepLinkRoute.fromUri(android.net.Uri.parse("dosh://educational_alert?id=$id"))!!.action, null)))
        }
        fun shown(text: String) = (listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .firstNotNullOfOrNull { it.find(text) }
        val message = "This information isn't available right now. Please try again later."
        open("missing")
        awaitValue("error") { shown(message) }
        activity.settles { awaitValue("error button") { shown("OK") }.let { generateSequence(it) { v -> v.parent as? View }.first(View::hasOnClickListeners) }.performClick() }
        assertEquals(null, shown(message))

        open("how-it-works")
        awaitValue("alert") { shown("How cash back works") }
        activity.settles()
        assertEquals(null, shown(message))
    }

    /**
     * The member's bonuses, on the feed's last page, open their modals: the unlocked one is
     * started from its modal's button; the completed one is redeemed into the wallet as it opens.
     */
    @Test
    fun aBonusInTheFeedIsStartedFromItsModalAndACompletedOneIsRedeemed() {
        val activity = openFeedScreens()
        val root = activity.window.decorView
        fun state(id: String) = offers.program().member("u1001").getAsJsonArray("bonuses").map { it.asJsonObject }.single { it.get("id").asString == id }.get("state").asString
        fun row() = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder>("bonus row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.BonusItem }
        fun clickable(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
        row().container.getChildAt(0).performClick()
        awaitValue("bonus modal") { root.find("Earn your \$2.00 bonus") }
        clickable(awaitValue("start button") { root.find("Start bonus") }).performClick()
        awaitValue("started bonus") { state("bonus-first-week").takeIf { it == "ACTIVATED" } }

        awaitValue("modal closed") { row().takeIf { root.find("Start bonus") == null } }.container.getChildAt(1).performClick()
        awaitValue("redeemed bonus") { state("bonus-streak").takeIf { it == "REDEEMED" } }
        awaitValue("earned bonus modal") { root.find("Your \$5.00 bonus is earned") }
        assertTrue(root.find("See it in your wallet") != null)
    }

    /**
     * The main feed's "Near you" map shows the program's venues; a brand's feed shows its
     * "Locations" map with its own.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the earnings over the offers
    fun theNearYouMapShowsTheVenuesAndABrandsLocationsMapItsOwn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = openFeedScreens()
        val root = activity.window.decorView
        fun map(title: String) = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.MapItemViewHolder>("$title map") {
            it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.MapItem && it.title == title && it.venues.isNotEmpty()
        }
        fun venues() = ((activity.findViewById<RecyclerView>(R.id.feed_list).adapter as com.solsaren.poweredby.ui.feed.FeedAdapter).items
            .filterIsInstance<com.solsaren.poweredby.ui.feed.FeedItemWrapper.MapItem>().single().venues.map { it.id })
        map("Near you")
        assertTrue(venues().toString(), venues().containsAll(listOf("v-cafe-market", "v-grocer-oak", "v-taco-dolores")))
        assertTrue(root.find("Near you") != null)

        activity.findViewById<RecyclerView>(R.id.feed_list).scrollToPosition(0)
        var row = awaitValue("Green Grocer row") { root.find("Green Grocer") }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        map("Locations")
        assertEquals(listOf("v-grocer-market", "v-grocer-oak"), venues().sorted())

    }
}
