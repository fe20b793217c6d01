package lf

import dosh.core.SectionContentItem
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.WelcomeOfferDetails

/** Reports what the user does in a feed. */
interface FeedAnalyticsService {
    /** A feed item was tapped; analytics are the item's own properties. */
    fun trackContentFeedItemTapped(analytics: List<Analytic>?)

    /** The action button of a section header was tapped. */
    fun trackContentFeedSectionHeaderActionTapped(analytics: List<Analytic>?)

    /** The welcome offer modal was shown. */
    fun trackWelcomeOfferModalShown()

    /** The feed asked the host app for the callback [name]. */
    fun trackSdkCallback(name: String, context: String?)

    /** The bonus was activated. */
    fun trackBonusActivated(bonusId: String)

    /** The feed's first page failed to load. */
    fun trackContentFeedLoadFailed(feedId: String)

    /** A hidden offer was revealed, protected for [secondsProtected] seconds. */
    fun trackOfferRevealed(secondsProtected: Int, analytics: List<Analytic>?)

    /** The welcome offer was activated; [didReselect] when it replaced an earlier choice. */
    fun trackWelcomeOfferActivated(offer: WelcomeOfferDetails, didReselect: Boolean)

    /** The feed's screen [screen] was shown. */
    fun trackContentFeedScreenViewed(screen: String)

    /** The calculator's slider stopped at a spend, with the cash back it gives (amounts in US cents). */
    fun trackCashBackCalculatorUsed(
        offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        totalInUSCents: Int,
        totalDisplay: String,
        cashBackInUSCents: Int,
        cashBackDisplay: String
    )

    /** The filter bar's button was tapped. */
    fun trackFilterBarTapped(feedId: String)

    /** A chosen filter option was removed from the filter bar. */
    fun trackFilterRemoved(feedId: String, selectorId: String, optionId: String?)

    /** Another offer was chosen in the calculator. */
    fun trackCashBackCalculatorOfferSelected(offerId: String, offerTitle: String?)

    /** A bonus's button was tapped in its modal. */
    fun trackBonusActionTapped(bonus: SectionContentItem.ContentFeedItemBonus)

    /** A bonus of the feed was tapped. */
    fun trackBonusTapped(bonus: SectionContentItem.ContentFeedItemBonus)

    /** A link to the welcome offer was tapped in a text of the feed. */
    fun trackWelcomeOfferLinkTapped()

    fun trackApplyFilters(feedId: String, options: List<FeedContext.ShowByOption>)

    fun trackResetFilters(feedId: String)

    fun trackBonusStateModalViewed()
}
