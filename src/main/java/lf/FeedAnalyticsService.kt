package lf

import dosh.core.SectionContentItem
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.WelcomeOfferDetails

/** Reports what the user does in a feed. */
interface FeedAnalyticsService {
    /** A feed item was tapped; analytics are the item's own properties. */
    fun trackContentFeedItemTapped(analytics: List<Analytic>?)

    fun trackContentFeedSectionHeaderActionTapped(analytics: List<Analytic>?)

    fun trackWelcomeOfferModalShown()

    /** The feed asked the host app for the callback [name]. */
    fun trackSdkCallback(name: String, context: String?)

    fun trackBonusActivated(bonusId: String)

    /** The feed's first page failed to load. */
    fun trackContentFeedLoadFailed(feedId: String)

    /** A hidden offer was revealed, protected for [secondsProtected] seconds. */
    fun trackOfferRevealed(secondsProtected: Int, analytics: List<Analytic>?)

    /** The welcome offer was activated; [didReselect] when it replaced an earlier choice. */
    fun trackWelcomeOfferActivated(offer: WelcomeOfferDetails, didReselect: Boolean)

    fun trackContentFeedScreenViewed(screen: String)

    /** The calculator's slider stopped at a spend, with the cash back it gives (amounts in US cents). */
    fun trackCashBackCalculatorUsed(
        offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        totalInUSCents: Int,
        totalDisplay: String,
        cashBackInUSCents: Int,
        cashBackDisplay: String
    )

    fun trackFilterBarTapped(feedId: String)

    /** A chosen filter option was removed from the filter bar. */
    fun trackFilterRemoved(feedId: String, selectorId: String, optionId: String?)

    fun trackCashBackCalculatorOfferSelected(offerId: String, offerTitle: String?)

    /** A bonus's button was tapped in its modal. */
    fun trackBonusActionTapped(bonus: SectionContentItem.ContentFeedItemBonus)

    fun trackBonusTapped(bonus: SectionContentItem.ContentFeedItemBonus)

    /** A link to the welcome offer was tapped in a text of the feed. */
    fun trackWelcomeOfferLinkTapped()

    fun trackApplyFilters(feedId: String, options: List<FeedContext.ShowByOption>)

    fun trackResetFilters(feedId: String)

    fun trackBonusStateModalViewed()
}
