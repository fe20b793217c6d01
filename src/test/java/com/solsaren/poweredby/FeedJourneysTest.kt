package com.solsaren.poweredby

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jaltatix.lyft.services.dosh.DoshHostTest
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

/** The offers feed as the host app's user reaches it: from the app's Dosh service. */
class FeedJourneysTest : DoshHostTest() {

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
        // The host's toolbar colour (white) colours the system bars.
        val toolbar = PoweredByDoshTheme.getPoweredByDoshTheme(feed).toolbarStyle.backgroundColor.nativeColor
        assertEquals(android.graphics.Color.WHITE, toolbar)
        assertEquals(toolbar, feed.window.statusBarColor)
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
}
