package com.solsaren.poweredby

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialFragment
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialViewModel
import com.solsaren.poweredby.ui.common.nav.PoweredByNavHostFragment
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.brand.OfferInterstitialState
import dosh.core.redux.action.FeedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.e_2
import w7.NavDestination

/**
 * Job 55, shop online: an offer used at its merchant's site leads out through its interstitial and
 * greets the user on the way back. The feed's screens are not built yet, so a host activity shows
 * the SDK's nav host with the screen and view model its factories would give, and the test follows
 * the offer row's link as the feed does when the row is tapped.
 */
class OfferInterstitialJourneysTest : DoshHostTest() {

    @Test
    fun anOfferShoppedOnlineShowsItsRulesOpensTheMerchantsSiteAndGreetsTheUserBack() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        doshService().showDoshRewards()
        val sdk = awaitValue("offers session") { e_2.h.a()?.takeIf { it.f().p().state.sessionID != null } }
        val store = sdk.f().p()
        val main = DeepLinkAction.FeedNavigation.MAIN_FEED
        store.dispatch(FeedAction.Start(null, main))
        val offer = awaitValue("the cafe's offer") {
            store.state.feedAppState.getFeedEntryByAction(main)?.pagedData?.items?.flatMap { it.content.items.orEmpty() }
                ?.filterIsInstance<SectionContentItem.ContentFeedItemActivation>()?.firstOrNull { it.id == "o-cafe-5" }
        }

        val models = viewModelFactory {
            initializer { OfferInterstitialViewModel(app, store, PoweredByBrandTranslator(), GlobalPreferences(app), sdk.f().d()) }
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                OfferInterstitialFragment::class.java.name -> OfferInterstitialFragment(models)
                "com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment" -> Fragment()
                else -> super.instantiate(classLoader, className)
            }
        }
        val host = PoweredByNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        shadowOf(app).clearNextStartedActivities()

        // The row tapped, as FeedFragment handles it: the feed's view model is told, then the navigation follows the link.
        store.dispatch(FeedAction.DeepLinkActionTrigger(main, offer.action!!.deepLinkAction))
        w7.h_2.g.a()!!.k(NavDestination.DeepLink(offer.action))

        val title = awaitValue("interstitial") { activity.findViewById<TextView>(R.id.titleTV)?.takeIf { it.isShown } }
        assertEquals("Taking you to Corner Cafe", title.text.toString())
        assertEquals("To earn 5% back:", activity.findViewById<TextView>(R.id.contentPrefix).text.toString())
        val rules = activity.findViewById<ViewGroup>(R.id.rulesContainer)
        assertEquals(listOf("Pay with a linked card", "Finish your order in this visit"),
            (0 until rules.childCount).map { rules.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.right_logo).visibility)

        // Once the rules are checked off, the merchant's site opens in the browser.
        val site = awaitValue("merchant's site") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "https://order.corner-cafe.example/menu", site.action to site.dataString)
        assertEquals(OfferInterstitialState.OUT_ENDED, store.state.offersInterstitialAppState.offerInterstitialState)

        // Back from the site: the offer's words for the return; OK closes the screen.
        controller.pause().resume()
        awaitValue("welcome back") { title.takeIf { it.text.toString() == "Welcome back" } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rulesContainer).visibility)
        activity.findViewById<View>(R.id.confirmButton).performClick()
        awaitValue("interstitial closed") { host.navController.currentDestination?.takeIf { it.id == R.id.feedFragment } }
    }
}
