package com.solsaren.poweredby

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.viewholders.CashBackCalculatorViewHolder
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedFilterBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import s7.PoweredByDosh
import w7.NavDestination
import w7.Voyage
import y7.DeepLinkRoute

/**
 * The feed's modals as its user opens them over the feed activity: search, filter, the welcome
 * offers and the cash-back calculator's amount and offers, each opened as the feed opens it (the
 * search bar's deep link, the filter bar's destination, the calculator row; the stand-in's feed has
 * no filter bar).
 */
class ModalsJourneysTest : FeedHostTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: DeepLinkAction.FeedNavigation
    private val store get() = PoweredByDosh.getInstance()!!.component().store()

    /** The feed activity as showDoshRewards opens it, once its main feed (the first entry loaded) shows offers. */
    private fun openFeed(): FragmentActivity {
        val activity = openFeedScreens()
        main = awaitValue("feed entry") { store.state.feedAppState.entries.keys.firstOrNull() }
        awaitValue("feed") { offersToActivate().takeIf { it.isNotEmpty() } }
        return activity
    }

    /** The offers the main feed's sections show to activate, as the stand-in last answered. */
    private fun offersToActivate(): Set<String> = store.state.feedAppState.entries[main]?.pagedData?.takeUnless { it.loading }?.items.orEmpty()
        .flatMap { it.content.items.orEmpty() }.filter { it is SectionContentItem.ContentFeedItemActivation || it is SectionContentItem.ContentFeedItemProductOfferActivation }.map { it.id }.toSet()

    private fun <T : View> FragmentActivity.view(id: Int): T = awaitValue("view $id") { findViewById<T>(id)?.takeIf { it.isShown } }

    /**
     * The filter's categories, then the search's term, narrow the stand-in's offers; clearing
     * all shows them again. A place picked among the stand-in's answers to the location typed is
     * searched in, and an emptied term no longer narrows the offers.
     */
    @Test
    fun filterAndSearchNarrowTheFeedsOffers() {
        val activity = openFeed()
        // The feed loads its pages as its list asks for them, scrolled to its end.
        fun allPages(what: String, wanted: (Set<String>) -> Boolean) = awaitValue(what) {
            activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feed_list)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            offersToActivate().takeIf(wanted)
        }
        val all = allPages("all pages") { it.size == 5 }

        val categories = listOf("dining" to "Dining", "grocery" to "Grocery", "fuel" to "Fuel").map { ContentFeedFilterBar.Selector.Option(it.first, it.second, false) }
        Voyage.getInstance()!!.navigate(NavDestination.FeedFilter(listOf(ContentFeedFilterBar.Selector("category", "Category", ContentFeedFilterBar.Selector.Mode.MULTIPLE, categories)), main))
        awaitValue("Grocery option") { activity.window.decorView.find("Grocery") }.performClick()
        activity.view<View>(R.id.applyButton).performClick()
        awaitValue("grocery offers") { offersToActivate().takeIf { it == setOf("o-grocer-3") } }

        Voyage.getInstance()!!.navigate(NavDestination.FeedFilter(listOf(ContentFeedFilterBar.Selector("category", "Category", ContentFeedFilterBar.Selector.Mode.MULTIPLE, categories)), main))
        activity.view<View>(R.id.clearAll).performClick()
        allPages("all offers") { it == all }

        // The feed's search bar follows its search deep link.
        val searchBar = UrlAction(DeepLinkRoute.fromUri(Uri.parse("dosh://search_edit?termPlaceholder=Find%20a%20store"))!!.action, null)
        Voyage.getInstance()!!.navigate(NavDestination.DeepLink(searchBar, true))
        val term = activity.view<EditText>(R.id.safeSearchTermField)
        assertEquals("Find a store", term.hint.toString())
        term.setText("taco")
        activity.view<NavigationBarLayout>(R.id.offers_search_nav_bar).rightContainer.performClick()
        awaitValue("searched offers") { offersToActivate().takeIf { it == setOf("o-taco-hidden") } }
        assertEquals("taco", store.state.feedAppState.entries[main]!!.searchTermToDisplay)

        Voyage.getInstance()!!.navigate(NavDestination.DeepLink(searchBar, true))
        activity.view<EditText>(R.id.safeSearchTermField).apply { assertEquals("taco", text.toString()) }.setText("")
        activity.view<EditText>(R.id.searchInput).apply { requestFocus() }.setText("san j")
        val place = awaitValue("places found") { activity.window.decorView.find("San Jose, CA") }
        generateSequence(place) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        awaitValue("searched place") { store.state.feedAppState.entries[main]!!.searchLocationToDisplay?.takeIf { it == "San Jose, CA" } }
        allPages("all offers again") { it == all }
    }

    /** The welcome section's button opens its offers; the one the user stops on is activated at the stand-in and shown picked. */
    @Test
    fun theWelcomeOfferShownInItsModalIsActivatedAndShownPicked() {
        val activity = openFeed()
        fun welcome() = store.state.feedAppState.entries[main]!!.pagedData.items.single { it.id == "welcome" }.content.items!!.single() as SectionContentItem.ContentFeedItemWelcomeOffer
        assertEquals(null, welcome().selectedOffer)

        // As the welcome row's button follows its link.
        Voyage.getInstance()!!.navigate(NavDestination.DeepLink(welcome().buttonAction, true))
        awaitValue("welcome modal") { activity.view<TextView>(R.id.welcome_offer_modal_title).text.toString().takeIf { it == "Pick your welcome offer" } }
        activity.view<View>(R.id.welcome_offer_modal_button).performClick()

        val picked = awaitValue("picked offer") { welcome().selectedOffer }
        assertEquals(picked.id, offers.program().member("u1001").get("welcome").asString)
        awaitValue("closed modal") { activity.findViewById<View>(R.id.welcome_offer_modal_title)?.takeUnless { it.isShown } ?: Unit }
    }

    /**
     * The calculator row works out the cash back of its offer's rate for the spend shown. An
     * amount entered past the offer's highest spend is held to it, one typed key by key is taken
     * as typed; picking another offer starts over from its first spend.
     */
    @Test
    fun theCalculatorRowWorksOutTheCashBackOfTheAmountEntered() {
        val activity = openFeed()
        fun row() = activity.feedRow<CashBackCalculatorViewHolder>("calculator row") { it is FeedItemWrapper.CashBackCalculator }
        fun shows(cashBack: String) = awaitValue("cash back $cashBack") {
            row().cashBackTextView.text.toString().takeIf { it == app.getString(R.string.cash_back_calculator_reward, cashBack) }
        }
        // $25 at the first offer's 5%.
        shows("$1.25")

        row().spendTextView.performClick()
        activity.view<EditText>(R.id.amountEdittext).setText("250")
        activity.view<View>(R.id.cash_back_amount_done).performClick()
        shows("$5.00")

        row().spendTextView.performClick()
        activity.view<EditText>(R.id.amountEdittext).apply { setText("40") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shows("$2.00")

        // Typed key by key, its first digit below the lowest spend.
        row().spendTextView.performClick()
        activity.view<EditText>(R.id.amountEdittext).apply { append("6"); append("5") }
        activity.view<View>(R.id.cash_back_amount_done).performClick()
        shows("$3.25")

        row().offerOverlayView.performClick()
        assertEquals("Pick an offer", activity.view<TextView>(R.id.calculator_offers_title).text.toString())
        (awaitValue("offer rows") { activity.window.decorView.find("Car wash, 15% back") }.parent as View).performClick()
        shows("$3.75")
    }
}
