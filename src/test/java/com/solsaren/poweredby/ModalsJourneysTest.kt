package com.solsaren.poweredby

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.nav.PoweredByNavHostFragment
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorAmountModalFragment
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorAmountViewModel
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorOffersModalFragment
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorOffersViewModel
import com.solsaren.poweredby.ui.feed.filter.FeedFilterModalFragment
import com.solsaren.poweredby.ui.feed.filter.FeedFilterViewModel
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedFragment
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedViewModel
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal.WelcomeOfferModalFragment
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal.WelcomeOfferViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.MoneyDetails
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.redux.action.FeedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import s7.e_2
import w7.NavDestination
import w7.h_2
import y7.DeepLinkRoute

/**
 * The feed's modals as its user opens them: search, filter and the cash-back calculator's amount.
 * The feed screen is not built yet, so a host activity shows the SDK's nav host (a blank screen in
 * the feed's place), the feed's entry is loaded as the feed screen starts it, and each modal is
 * opened as the feed opens it: the search bar's deep link, the filter bar's and the calculator
 * row's destinations.
 */
class ModalsJourneysTest : DoshHostTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val main = DeepLinkAction.FeedNavigation.MAIN_FEED
    private val store get() = e_2.h.a()!!.f().p()

    private fun openFeed(): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        val sdk = awaitValue("offers session") { e_2.h.a()?.takeIf { it.f().p().state.sessionID != null } }
        val analytics = sdk.f().d()
        val models = viewModelFactory {
            initializer { SearchCriteriaFeedViewModel(app, store, PoweredByOffersTranslator(), LocationUtils(app), PoweredByFeedTranslator(), analytics) }
            initializer { FeedFilterViewModel(store, analytics) }
            initializer { CashBackCalculatorAmountViewModel(store) }
            initializer { CashBackCalculatorOffersViewModel(store, PoweredByFeedTranslator(), analytics) }
            initializer { WelcomeOfferViewModel(app, store, PoweredByFeedTranslator(), DeepLinkManager()) }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                SearchCriteriaFeedFragment::class.java.name -> SearchCriteriaFeedFragment(models, GlobalPreferences(app))
                FeedFilterModalFragment::class.java.name -> FeedFilterModalFragment(models)
                CashBackCalculatorAmountModalFragment::class.java.name -> CashBackCalculatorAmountModalFragment(models)
                CashBackCalculatorOffersModalFragment::class.java.name -> CashBackCalculatorOffersModalFragment(models)
                WelcomeOfferModalFragment::class.java.name -> WelcomeOfferModalFragment(models, ImpressionTrackerManagerFactory(analytics, analytics))
                "com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment" -> Fragment()
                else -> super.instantiate(classLoader, className)
            }
        }
        val host = PoweredByNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        store.dispatch(FeedAction.Start(null, main))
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
        val all = setOf("o-cafe-5", "o-grocer-3", "o-taco-hidden")
        assertEquals(all, offersToActivate())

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
        assertEquals("Pick your welcome offer", activity.view<TextView>(R.id.welcome_offer_modal_title).text.toString())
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
