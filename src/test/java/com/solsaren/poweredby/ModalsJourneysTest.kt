package com.solsaren.poweredby

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.MoneyDetails
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.redux.action.FeedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import s7.e_2
import w7.NavDestination
import w7.h_2
import y7.DeepLinkRoute

/**
 * The feed's modals as its user opens them over the feed activity: search, filter, the welcome
 * offers and the cash-back calculator's amount, each opened as the feed opens it (the search bar's
 * deep link, the filter bar's and the calculator row's destinations; the stand-in's feed has no
 * filter bar or calculator row).
 */
class ModalsJourneysTest : FeedHostTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: DeepLinkAction.FeedNavigation
    private val store get() = e_2.h.a()!!.f().p()

    /** The feed activity as showDoshRewards opens it, once its main feed (the first entry loaded) shows offers. */
    private fun openFeed(): FragmentActivity {
        val activity = openFeedScreens()
        main = awaitValue("feed entry") { store.state.feedAppState.entries.keys.firstOrNull() }
        awaitValue("feed") { offersToActivate().takeIf { it.isNotEmpty() } }
        return activity
    }

    /** The offers the main feed's sections show to activate, as the stand-in last answered. */
    private fun offersToActivate(): Set<String> = store.state.feedAppState.entries[main]?.pagedData?.takeUnless { it.loading }?.items.orEmpty()
        .flatMap { it.content.items.orEmpty() }.filterIsInstance<SectionContentItem.ContentFeedItemActivation>().map { it.id }.toSet()

    private fun <T : View> FragmentActivity.view(id: Int): T = awaitValue("view $id") { findViewById<T>(id)?.takeIf { it.isShown } }

    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /**
     * Job 53: the filter's categories, then the search's term, narrow the stand-in's offers; clearing
     * all shows them again. A place picked among the stand-in's answers to the location typed is
     * searched in, and an emptied term no longer narrows the offers.
     */
    @Test
    fun filterAndSearchNarrowTheFeedsOffers() {
        val activity = openFeed()
        // The feed has loaded its pages as its list asked for them.
        val all = awaitValue("all pages") { offersToActivate().takeIf { it.size == 5 } }

        val categories = listOf("dining" to "Dining", "grocery" to "Grocery", "fuel" to "Fuel").map { ContentFeedFilterBar.Selector.Option(it.first, it.second, false) }
        h_2.g.a()!!.k(NavDestination.FeedFilter(listOf(ContentFeedFilterBar.Selector("category", "Category", ContentFeedFilterBar.Selector.Mode.MULTIPLE, categories)), main))
        awaitValue("Grocery option") { activity.window.decorView.withText("Grocery") }.performClick()
        activity.view<View>(R.id.applyButton).performClick()
        awaitValue("grocery offers") { offersToActivate().takeIf { it == setOf("o-grocer-3") } }

        h_2.g.a()!!.k(NavDestination.FeedFilter(listOf(ContentFeedFilterBar.Selector("category", "Category", ContentFeedFilterBar.Selector.Mode.MULTIPLE, categories)), main))
        activity.view<View>(R.id.clearAll).performClick()
        awaitValue("all offers") { offersToActivate().takeIf { it == all } }

        // The feed's search bar follows its search deep link.
        val searchBar = UrlAction(DeepLinkRoute.fromUri(Uri.parse("dosh://search_edit?termPlaceholder=Find%20a%20store"))!!.action, null)
        h_2.g.a()!!.k(NavDestination.DeepLink(searchBar, true))
        val term = activity.view<EditText>(R.id.safeSearchTermField)
        assertEquals("Find a store", term.hint.toString())
        term.setText("taco")
        activity.view<NavigationBarLayout>(R.id.offers_search_nav_bar).rightContainer.performClick()
        awaitValue("searched offers") { offersToActivate().takeIf { it == setOf("o-taco-hidden") } }
        assertEquals("taco", store.state.feedAppState.entries[main]!!.searchTermToDisplay)

        h_2.g.a()!!.k(NavDestination.DeepLink(searchBar, true))
        activity.view<EditText>(R.id.safeSearchTermField).apply { assertEquals("taco", text.toString()) }.setText("")
        activity.view<EditText>(R.id.searchInput).apply { requestFocus() }.setText("san j")
        val place = awaitValue("places found") { activity.window.decorView.withText("San Jose, CA") }
        generateSequence(place) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        awaitValue("searched place") { store.state.feedAppState.entries[main]!!.searchLocationToDisplay?.takeIf { it == "San Jose, CA" } }
        awaitValue("all offers again") { offersToActivate().takeIf { it == all } }
    }

    /** Job 53: the welcome section's button opens its offers; the one the user stops on is activated at the stand-in and shown picked. */
    @Test
    fun theWelcomeOfferShownInItsModalIsActivatedAndShownPicked() {
        val activity = openFeed()
        fun welcome() = store.state.feedAppState.entries[main]!!.pagedData.items.single { it.id == "welcome" }.content.items!!.single() as SectionContentItem.ContentFeedItemWelcomeOffer
        assertEquals(null, welcome().selectedOffer)

        // As the welcome row's button follows its link.
        h_2.g.a()!!.k(NavDestination.DeepLink(welcome().buttonAction, true))
        awaitValue("welcome modal") { activity.view<TextView>(R.id.welcome_offer_modal_title).text.toString().takeIf { it == "Pick your welcome offer" } }
        activity.view<View>(R.id.welcome_offer_modal_button).performClick()

        val picked = awaitValue("picked offer") { welcome().selectedOffer }
        assertEquals(picked.id, offers.program().member("u1001").get("welcome").asString)
        awaitValue("closed modal") { activity.findViewById<View>(R.id.welcome_offer_modal_title)?.takeUnless { it.isShown } ?: Unit }
    }

    /**
     * Job 54: the calculator row opens its amount for the chosen offer; an amount past the offer's
     * highest spend is held to it, and the amount entered reaches the calculator as its progress
     * above the lowest spend. Its offer picker lists the offers; picking another starts it over.
     */
    @Test
    fun theCalculatorsAmountIsHeldToTheOffersSpendsAndReachesTheCalculator() {
        val activity = openFeed()
        fun money(dollars: Long) = MoneyDetails(dollars * 100, "USD", "$$dollars")
        val offer = SectionContentItem.ContentFeedItemCashBackCalculator.Offer("o-cafe-5", "Corner Cafe", CashBackRepresentableDetails(null, null), money(10), money(100), money(25))
        val calculator = { store.state.feedAppState.entries[main]!!.cashBackCalculatorAppState.sliderProgressFromModal }

        h_2.g.a()!!.k(NavDestination.CashBackAmount(offer, main))
        activity.view<EditText>(R.id.amountEdittext).setText("250")
        activity.view<View>(R.id.cash_back_amount_done).performClick()
        assertEquals(90, awaitValue("amount from the modal", calculator))

        h_2.g.a()!!.k(NavDestination.CashBackAmount(offer, main))
        activity.view<EditText>(R.id.amountEdittext).apply { setText("40") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitValue("second amount") { calculator()?.takeIf { it == 30 } }

        val other = offer.copy(id = "o-grocer-3", title = "Green Grocer")
        store.dispatch(FeedAction.CashBackCalculatorChooseOffer("Pick an offer", offer, listOf(offer, other), main))
        h_2.g.a()!!.k(NavDestination.CashBackOffers(main))
        assertEquals("Pick an offer", activity.view<TextView>(R.id.calculator_offers_title).text.toString())
        (awaitValue("offer rows") { activity.window.decorView.withText("Green Grocer") }.parent as View).performClick()
        awaitValue("other offer") { store.state.feedAppState.entries[main]!!.cashBackCalculatorAppState.selectedOffer?.takeIf { it == other } }
        assertEquals(null, calculator())
    }
}
