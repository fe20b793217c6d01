/*
 * Creates the SDK's fragments by class name so a FragmentManager can build them, also when
 * restoring state, with constructor arguments instead of a no-argument constructor. Each supported
 * name maps to a constructor call fed from the dependencies captured here. The base link-card and
 * content-feed names are answered with their PoweredBy subclasses, and any other name goes to
 * DoshFragmentFactory. uiOptions is a public var read on each call, so a new value reaches only
 * fragments created afterwards.
 */
package com.solsaren.poweredby.ui.common.nav

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.ui.AccountActivityFragment
import com.solsaren.poweredby.ui.PoweredByFeedFragment
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.cardlinking.CardSecurityModalFragment
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragment
import com.solsaren.poweredby.ui.cardlinking.PoweredByLinkCardFragment
import com.solsaren.poweredby.ui.cards.PoweredByCardsFragment
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabFragment
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragment
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory

import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager
import dosh.core.performance.PerformanceInspector

import lf.AccountsAnalyticsService
import lf.LinkCardAnalyticsService
import lf.FeedAnalyticsService
import lf.OffersAnalyticsService
import lf.StateAnalyticsService

import w7.DoshFragmentFactory

/**
 * Only the parameters declared as properties can be read by instantiate. The others go only to the
 * superclass constructor, which gets every parameter except uiOptions and
 * accountsAnalyticsService.
 */
open class PoweredByFragmentFactory internal constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    locationUtils: LocationUtils,
    feedAnalyticsService: FeedAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService,
    offersAnalyticsService: OffersAnalyticsService,
    iGlobalPreferences: IGlobalPreferences,
    private val deepLinkManager: DeepLinkManager,
    var uiOptions: PoweredByUiOptions,
    private val cardLinkingAnalyticsService: LinkCardAnalyticsService,
    private val accountsAnalyticsService: AccountsAnalyticsService,
    impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
    performanceInspector: PerformanceInspector
) : DoshFragmentFactory(
    viewModelFactory,
    locationUtils,
    feedAnalyticsService,
    stateAnalyticsService,
    offersAnalyticsService,
    iGlobalPreferences,
    deepLinkManager,
    cardLinkingAnalyticsService,
    impressionTrackerManagerFactory,
    performanceInspector
) {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching uses the fully qualified name from Class.getName, so moving or renaming a
        // fragment class changes its key. classLoader is used only on the fallback path.
        return when (className) {
            PoweredByFeedFragment::class.java.name -> PoweredByFeedFragment(
                viewModelFactory,
                uiOptions
            )
            AccountActivityFragment::class.java.name -> AccountActivityFragment(
                viewModelFactory,
                uiOptions
            )
            PoweredByCardsTabFragment::class.java.name -> PoweredByCardsTabFragment(
                viewModelFactory,
                accountsAnalyticsService,
                stateAnalyticsService
            )
            PoweredByCardsFragment::class.java.name -> PoweredByCardsFragment(
                viewModelFactory,
                accountsAnalyticsService,
                stateAnalyticsService
            )
            // Both the PoweredBy and the base link-card names produce a PoweredByLinkCardFragment,
            // so a destination or saved state that names the base class still gets the subclass.
            PoweredByLinkCardFragment::class.java.name, LinkCardFragment::class.java.name -> PoweredByLinkCardFragment(
                viewModelFactory,
                stateAnalyticsService,
                cardLinkingAnalyticsService
            )
            // This modal needs only the card-linking analytics service and no view model factory.
            CardSecurityModalFragment::class.java.name -> CardSecurityModalFragment(
                cardLinkingAnalyticsService
            )
            // As in the link-card case, the base content-feed name is served by the PoweredBy
            // subclass, which gets the current uiOptions.
            PoweredByContentFeedFragment::class.java.name, ContentFeedFragment::class.java.name -> PoweredByContentFeedFragment(
                viewModelFactory,
                uiOptions
            )
            else -> super.instantiate(classLoader, className)
        }
    }
}
