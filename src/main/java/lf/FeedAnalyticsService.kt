package lf

import dosh.core.model.feed.Analytic
import dosh.core.model.feed.WelcomeOfferDetails

/** Reports what the user does in a feed. */
interface FeedAnalyticsService {
    /** A feed item was tapped; analytics are the item's own properties. */
    fun r(analytics: List<Analytic>?)

    /** The action button of a section header was tapped. */
    fun s(analytics: List<Analytic>?)

    /** The welcome offer modal was shown. */
    fun A()

    /** The feed asked the host app for the callback [name]. */
    fun w(name: String, context: String?)

    /** The bonus was activated. */
    fun h(bonusId: String)

    /** The feed's first page failed to load. */
    fun y(feedId: String)

    /** A hidden offer was revealed, protected for [secondsProtected] seconds. */
    fun u(secondsProtected: Int, analytics: List<Analytic>?)

    /** The welcome offer was activated; [didReselect] when it replaced an earlier choice. */
    fun z(offer: WelcomeOfferDetails, didReselect: Boolean)
}
