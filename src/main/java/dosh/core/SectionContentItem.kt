package dosh.core

import android.os.Parcelable
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.MoneyDetails
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OfferMoreInfo
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedSeparator
import dosh.core.model.feed.Descriptor
import dosh.core.model.feed.OfferNearbyDetails
import kotlinx.parcelize.Parcelize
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

    /** An offer told in a line of text, with its terms behind [moreInfo]. */
    @Parcelize
    data class ContentFeedItemInlineOffer(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val description: String?,
        val isInstantOffer: Boolean,
        val descriptor: Descriptor?,
        val separator: ContentFeedSeparator?,
        val moreInfo: OfferMoreInfo?,
        val iconActionButton: IconActionButton?
    ) : SectionContentItem(), Parcelable

    /** A bonus the user earns by doing what [bonus] asks. */
    @Parcelize
    data class ContentFeedItemBonus(
        override val id: String,
        override val analytics: List<Analytic>?,
        val bonus: Bonus?
    ) : SectionContentItem(), Parcelable

    /** Works out the cash back of one of [offers] for an amount the user chooses. */
    @Parcelize
    data class ContentFeedItemCashBackCalculator(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val disclaimer: String?,
        val offers: List<Offer>
    ) : SectionContentItem(), Parcelable {

        /** An offer of the calculator, with the amounts it can be spent on and the one shown first. */
        @Parcelize
        data class Offer(
            val id: String,
            val title: String?,
            val cashBack: CashBackRepresentableDetails,
            val minSpend: MoneyDetails,
            val maxSpend: MoneyDetails,
            val initialSpend: MoneyDetails
        ) : Parcelable
    }
}
