package com.jaltatix.lyft.services.dosh

import android.app.Activity
import android.view.View
import com.jaltatix.lyft.R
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.PoweredByDosh

/**
 * The signed-in user asks for their rewards: the Dosh service of LyftDoshModule fetches a partner
 * token from the app's backend, signs the user in to the offers SDK with it, hands over the
 * device's location and opens the feed; the feed then loads into the SDK's store.
 */
class DoshRewardsJourneyTest : DoshHostTest() {

    @Test
    fun showingRewardsSignsInToTheOffersProgramAndOpensTheFeedWhichLoadsItsSections() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val service = doshService()

        service.showDoshRewards()

        val feed = awaitValue("feed activity") { shadowOf(app).nextStartedActivity }
        assertEquals("com.solsaren.poweredby.ui.PoweredByFeedActivity", feed.component?.className)
        val store = PoweredByDosh.getInstance()!!.component().store()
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
        assertEquals(listOf("account", "welcome", "activate"), firstPage.items.map { it.id })
        assertTrue(firstPage.pagination!!.hasNextPage)

        store.dispatch(FeedAction.LoadMore(main))
        val all = awaitValue("next page") { store.state.feedAppState.getFeedEntryByAction(main)?.pagedData?.takeIf { it.items.size > 3 } }
        assertEquals(listOf("account", "welcome", "activate", "nearby", "category-dining", "category-grocery", "category-fuel", "calculator", "bonuses"), all.items.map { it.id })
        // The location reached the program's analytics, uploaded in a batch of the SDK's events.
        val event = awaitValue("location event") { offers.program().events().firstOrNull { it.getAsJsonObject("body")?.get("name")?.asString == "LocationUpdated" } }
        assertEquals(37.7936, event.getAsJsonObject("location").get("lat").asDouble, 1e-9)
    }

    /**
     * The host app's checklist row runs the SDK's integration checks (its theme, and a
     * partner token from its authorization callback, fetched from the app's backend); the theme
     * row opens the theme preview, which shows the host's palette.
     */
    @Test
    fun theIntegrationChecklistFindsTheHostThemeAndTokenAndItsThemeRowOpensThePreview() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        doshService().showDoshRewards()
        awaitValue("offers session") { PoweredByDosh.getInstance()?.component()?.store()?.state?.sessionID }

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
        PoweredByDosh.getInstance()!!.setAuthorization { callback -> callback(wrongAudience) }
        checklist.runChecks()
        val refused = awaitValue("refused token") { checklist.checks.value?.last()?.status as? CheckStatus.Error }
        assertEquals(app.getString(com.solsaren.poweredby.R.string.check_jwt_audience), refused.message)
    }
}
