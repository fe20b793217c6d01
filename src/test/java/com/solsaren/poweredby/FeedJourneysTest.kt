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
import s7.e_2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** The offers feed as the host app's user reaches it: from the app's Dosh service. */
class FeedJourneysTest : FeedHostTest() {

    /** Job 52: the feed host opens in the host's theme, shows the SDK's toasts and closes on back. */
    @Test
    fun theFeedHostOpensFromShowDoshRewardsInTheHostThemeShowsToastsAndBackClosesIt() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        doshService().showDoshRewards()
        val intent = awaitValue("feed activity") { shadowOf(app).nextStartedActivity }
        awaitValue("offers session") { e_2.h.a()?.f()?.p()?.state?.sessionID }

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
        e_2.h.a()!!.f().p().dispatch(BoostAction.Activation(OfferItemActivationDetails("o-fuel-2", false, null)))
        val toast = awaitValue("toast") { feed.window.decorView.findViewById<View>(s7.R.id.toast_view) }
        assertEquals(app.getString(R.string.dosh_boost_action_error), toast.findViewById<TextView>(R.id.toastBody).text.toString())

        @Suppress("DEPRECATION") feed.onBackPressed()
        assertTrue(feed.isFinishing)
    }

    /** Job 53: the feed shows the stand-in's offers; a row opens its brand's content feed, whose offer the user shares. */
    @Test
    fun theFeedShowsTheOffersARowOpensItsBrandsContentFeedAndItsOfferIsShared() {
        val activity = openFeedScreens()
        val root = activity.window.decorView
        awaitValue("feed rows") { root.find("Corner Cafe") }
        assertTrue(root.find("Activate to earn") != null)
        // The row's parent in the list is the row itself.
        var row = root.find("Green Grocer")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()

        // The brand's content feed: its logo header (name, category) over its offers and its share button.
        val share = awaitValue("brand feed") { root.find("Share this offer") }
        assertEquals(listOf("Green Grocer", "grocery", "Green Grocer offers", "Green Grocer"), texts(root).take(4))
        (share.parent as View).performClick()
        val chooser = awaitValue("share sheet") { shadowOf(activity).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Green Grocer: $3 back on $30 or more\ndosh://brand?id=b-green-grocer&name=Green+Grocer", sent.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    /** Job 53: the brand's heart favourites the brand at the stand-in and shows set; a second tap takes it out. */
    @Test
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

    /** Job 60: the feed follows an educational-alert link to the program's alert, whose dialog settles over it. */
    @Test
    fun anEducationalAlertLinkOpensTheAlertOverTheFeed() {
        val activity = openFeedScreens()
        awaitValue("feed rows") { activity.window.decorView.find("Corner Cafe") }
        val link = y7.DeepLinkRoute.fromUri(android.net.Uri.parse("dosh://educational_alert?id=how-it-works"))!!
        activity.settles { w7.h_2.g.a()!!.k(w7.NavDestination.DeepLink(dosh.core.model.UrlAction(link.action, null))) }
        awaitValue("alert") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.find("How cash back works") }
    }

    /** Job 53: the member's bonus, on the feed's last page, opens its modal. */
    @Test
    fun aBonusInTheFeedOpensItsModal() {
        val activity = openFeedScreens()
        val row = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder>("bonus row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.BonusItem }
        row.container.getChildAt(0).performClick()
        awaitValue("bonus modal") { activity.window.decorView.find("Earn your \$2.00 bonus") }
    }
}
