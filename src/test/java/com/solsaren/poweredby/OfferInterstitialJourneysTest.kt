package com.solsaren.poweredby

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialFragment
import dosh.core.model.brand.OfferInterstitialState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.PoweredByDosh

/**
 * Shop online: in a brand's feed, the offer used at the merchant's site leads out through
 * its interstitial and greets the user on the way back.
 */
class OfferInterstitialJourneysTest : FeedHostTest() {

    private fun View.all(text: String): List<View> = when {
        this is TextView && this.text.toString() == text && isShown -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(text) }
        else -> emptyList()
    }

    /** The list row [text] shows in, if it is in a list. */
    private fun rowOf(text: View): View? {
        var row = text
        while (row.parent !is RecyclerView) row = row.parent as? View ?: return null
        return row
    }

    @Test
    fun anOfferShoppedOnlineShowsItsRulesOpensTheMerchantsSiteAndGreetsTheUserBack() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openFeedScreens()
        val store = PoweredByDosh.getInstance()!!.component().store()
        val root = activity.window.decorView
        // The cafe's row in the feed opens the cafe's feed; there its offer's row leads to the cafe's site.
        rowOf(awaitValue("feed rows") { root.find("Corner Cafe") })!!.performClick()
        awaitValue("brand feed") { root.find("Corner Cafe offers") }
        shadowOf(app).clearNextStartedActivities()
        root.all("Corner Cafe").mapNotNull(::rowOf).last().performClick()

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

        // Back from the site: the offer's words for the return; OK closes the screen, back to the cafe's feed.
        val screens = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val screen = screens.fragments.last { it is OfferInterstitialFragment }
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) screens.beginTransaction().setMaxLifecycle(screen, state).commitNow()
        awaitValue("welcome back") { title.takeIf { it.text.toString() == "Welcome back" } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rulesContainer).visibility)
        activity.findViewById<View>(R.id.confirmButton).performClick()
        awaitValue("cafe's feed again") { root.find("Corner Cafe offers")?.takeIf { root.find("Welcome back") == null } }
    }
}
