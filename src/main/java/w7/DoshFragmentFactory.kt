/*
 * Creates the SDK's fragments with their dependencies passed to the constructor, whenever a
 * FragmentManager that uses this factory asks for a fragment by class name. The dependencies are
 * received once, at construction. Each screen then gets only the ones its constructor takes.
 * instantiate is also called when a fragment is re-created from saved state, so a screen that
 * needs constructor arguments must have a branch here. Without one, it falls through to the
 * no-argument path.
 */
package w7

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.boost.BoostEducationFragment
import com.solsaren.poweredby.ui.brand.interstitials.OfferInterstitialFragment
import com.solsaren.poweredby.ui.brand.restrictions.OfferRestrictionsModalFragment
import com.solsaren.poweredby.ui.feed.FeedFragment
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorAmountModalFragment
import com.solsaren.poweredby.ui.feed.calculator.CashBackCalculatorOffersModalFragment
import com.solsaren.poweredby.ui.feed.filter.FeedFilterModalFragment
import com.solsaren.poweredby.ui.feed.search.SearchCriteriaFeedFragment
import com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusStateModalFragment
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal.WelcomeOfferModalFragment
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.offers.map.PoweredByOffersMapFragment
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertFragment
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager
import dosh.core.performance.PerformanceInspector
import lf.FeedAnalyticsService
import lf.LinkCardAnalyticsService
import lf.OffersAnalyticsService
import lf.StateAnalyticsService

/**
 * Builds the SDK's screens that take dependencies (the feed, its modals, the offers map, the
 * interstitial, restrictions, education and boost education screens), as the navigation graph, the layouts and the
 * content feed name them; any other class is built by its no-argument constructor.
 */
open class DoshFragmentFactory internal constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val locationUtils: LocationUtils,
    private val feedAnalyticsService: FeedAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService,
    @Suppress("UNUSED_PARAMETER") offersAnalyticsService: OffersAnalyticsService,
    private val globalPreferences: IGlobalPreferences,
    @Suppress("UNUSED_PARAMETER") deepLinkManager: DeepLinkManager,
    @Suppress("UNUSED_PARAMETER") cardLinkingAnalyticsService: LinkCardAnalyticsService,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
    private val performanceInspector: PerformanceInspector
) : FragmentFactory() {

    /**
     * Matches on the fully qualified name from Class.getName(), so a renamed or moved fragment
     * class still matches without string edits. Any other name goes to FragmentFactory's default,
     * which calls the public no-argument constructor by reflection and throws if there is none.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        // The feed and the offers map below are the two screens built with four dependencies each.
        FeedFragment::class.java.name -> FeedFragment(viewModelFactory, feedAnalyticsService, impressionTrackerManagerFactory, performanceInspector)
        // The search criteria screen is the only one given the global preferences.
        SearchCriteriaFeedFragment::class.java.name -> SearchCriteriaFeedFragment(viewModelFactory, globalPreferences)
        FeedFilterModalFragment::class.java.name -> FeedFilterModalFragment(viewModelFactory)
        CashBackCalculatorAmountModalFragment::class.java.name -> CashBackCalculatorAmountModalFragment(viewModelFactory)
        CashBackCalculatorOffersModalFragment::class.java.name -> CashBackCalculatorOffersModalFragment(viewModelFactory)
        // The bonus state modal is the only screen built without the view-model factory. It takes
        // just the feed analytics service.
        BonusStateModalFragment::class.java.name -> BonusStateModalFragment(feedAnalyticsService)
        // The welcome offer modal also gets the impression tracker factory, which it shares with
        // the feed and the offers map.
        WelcomeOfferModalFragment::class.java.name -> WelcomeOfferModalFragment(viewModelFactory, impressionTrackerManagerFactory)
        // The offers map is the only screen given the location utils and the state analytics
        // service.
        PoweredByOffersMapFragment::class.java.name ->
            PoweredByOffersMapFragment(stateAnalyticsService, locationUtils, viewModelFactory, impressionTrackerManagerFactory)
        // From here to the end of the list, each screen takes only the view-model factory.
        OffersGoogleMapFragment::class.java.name -> OffersGoogleMapFragment(viewModelFactory)
        OfferInterstitialFragment::class.java.name -> OfferInterstitialFragment(viewModelFactory)
        OfferRestrictionsModalFragment::class.java.name -> OfferRestrictionsModalFragment(viewModelFactory)
        EducationalAlertFragment::class.java.name -> EducationalAlertFragment(viewModelFactory)
        BoostEducationFragment::class.java.name -> BoostEducationFragment(viewModelFactory)
        else -> super.instantiate(classLoader, className)
    }
}
