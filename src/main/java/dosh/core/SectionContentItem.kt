package dosh.core

import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.OfferNearbyDetails
import org.joda.time.DateTime

/** An item of a feed section. */
sealed class SectionContentItem {
    abstract val id: String
    abstract val analytics: List<Analytic>?

    /** What boosts the item's cash back for a time, if anything; its countdowns run in the feed. */
    open val cashBackAmplifiedDetails: CashBackAmplifiedDetails? get() = null

    /** A map of the offers near [location]. */
    data class ContentFeedItemMap(
        override val id: String,
        override val analytics: List<Analytic>?,
        val location: Location?
    ) : SectionContentItem()

    /** An offer the user activates in place, until it expires. */
    data class ContentFeedItemActivation(
        override val id: String,
        override val analytics: List<Analytic>?,
        val logo: Image?,
        val title: String?,
        val description: String?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails?,
        val expiration: DateTime?
    ) : SectionContentItem() {
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails?
            get() = cashBack?.cashBackFixedDetails?.modifier
    }

    /** A brand's offer shown large at the top of a section. */
    data class ContentFeedItemHeroOffer(
        override val id: String,
        override val analytics: List<Analytic>?,
        val offer: OfferNearbyDetails?
    ) : SectionContentItem() {
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails?
            get() = offer?.cashBack?.cashBackFixedDetails?.modifier
    }
}
