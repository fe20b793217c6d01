package dosh.core

import android.os.Parcelable
import dosh.core.model.ActionButton
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.FormattedText
import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.MoneyDetails
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OfferMoreInfo
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedItemDismissableType
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.model.feed.ContentFeedItemOverlayPill
import dosh.core.model.feed.ContentFeedSeparator
import dosh.core.model.feed.Descriptor
import dosh.core.model.feed.FeedItemFeaturedBackground
import dosh.core.model.feed.OfferNearbyDetails
import dosh.core.model.feed.Venue
import dosh.core.model.feed.WelcomeOfferDetails
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/** An item of a feed section. */
sealed class SectionContentItem {
    abstract val id: String
    abstract val analytics: List<Analytic>?

    /** What boosts the item's cash back for a time, if anything; its countdowns run in the feed. */
    open val cashBackAmplifiedDetails: CashBackAmplifiedDetails? get() = null

    /** A copy the feed's screen may change (a name, a favourite) without touching the store's. */
    open fun deepCopy(): SectionContentItem = this

    /**
     * A map of the offers near [location], with their [venues]. An [expandable] map starts
     * collapsed unless [expanded] says otherwise; a tap follows [action].
     */
    data class ContentFeedItemMap(
        override val id: String,
        override val analytics: List<Analytic>?,
        val location: Location?,
        val venues: List<Venue> = emptyList(),
        val expandable: Boolean = false,
        val expanded: Boolean? = null,
        val action: UrlAction? = null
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
        val expiration: DateTime?,
        val textItems: List<String>?,
        val action: UrlAction?
    ) : SectionContentItem() {
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails?
            get() = cashBack?.cashBackFixedDetails?.modifier
    }

    /** A brand's offer shown large at the top of a section. */
    data class ContentFeedItemHeroOffer(
        override val id: String,
        override val analytics: List<Analytic>?,
        val offer: OfferNearbyDetails?,
        val title: String? = null,
        val titleIconBase64: dosh.core.model.Base64Image? = null,
        val description: String? = null,
        val tertiaryTitle: String? = null,
        val actionButton: IconActionButton? = null,
        val rules: List<dosh.core.model.feed.OfferRule>? = null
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

    /** A brand's offer on a card with its picture; [itemCashBack] may be boosted for a time. */
    data class ContentFeedItemCard(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val tertiaryTitle: String?,
        val cardImage: Image,
        val itemCashBack: CashBackRepresentableDetails?,
        val border: Descriptor?,
        val descriptor: Descriptor?,
        val isInstantOffer: Boolean,
        val action: UrlAction?
    ) : SectionContentItem() {
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails?
            get() = itemCashBack?.cashBackFixedDetails?.modifier
    }

    /** A tile of an icon and a title, such as a category. */
    data class ContentFeedItemIconTitle(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val icon: Image,
        val action: UrlAction?
    ) : SectionContentItem()

    data class ContentFeedItemSmallLogo(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val logo: Image?,
        val action: UrlAction?
    ) : SectionContentItem()

    /** A brand the user can add to or take from their favourites; [shouldAnimate] plays the heart once. */
    data class ContentFeedItemSmallFavorite(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val logo: Image?,
        var isFavorite: Boolean,
        var shouldAnimate: Boolean,
        val action: UrlAction?
    ) : SectionContentItem() {
        override fun deepCopy(): SectionContentItem = copy()
    }

    data class ContentFeedItemIconLarge(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val icon: Image,
        val action: UrlAction?
    ) : SectionContentItem()

    data class ContentFeedItemCardImage(
        override val id: String,
        override val analytics: List<Analytic>?,
        val icon: Image,
        val action: UrlAction?
    ) : SectionContentItem()

    data class ContentFeedItemImageCard(
        override val id: String,
        override val analytics: List<Analytic>?,
        val cardImage: Image,
        val cardText: Descriptor?,
        val border: Descriptor?,
        val action: UrlAction?
    ) : SectionContentItem()

    /** A card whose cash back holds only for a time: [cashBack]'s modifier says when. */
    data class ContentFeedItemTimeBasedOfferCard(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val formattedSubtitle: FormattedText?,
        val tertiaryTitle: String?,
        val logo: Image?,
        val hasInstantOffer: Boolean,
        val cashBack: CashBackRepresentableDetails,
        val action: UrlAction?
    ) : SectionContentItem() {
        override val cashBackAmplifiedDetails: CashBackAmplifiedDetails?
            get() = cashBack.cashBackFixedDetails?.modifier
    }

    /** A product's offer the user activates with a tap. */
    data class ContentFeedItemProductOfferActivation(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val image: Image?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val action: UrlAction?
    ) : SectionContentItem()

    data class ContentFeedItemHeroProductOfferActivation(
        override val id: String,
        override val analytics: List<Analytic>?,
        val description: String?
    ) : SectionContentItem()

    data class ContentFeedItemTravelDestination(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val cardImage: Image,
        val action: UrlAction?
    ) : SectionContentItem()

    /**
     * A brand with its offers, shown by [displayPreference]: "CASHBACK" as an offer row,
     * "FAVORITE_STATUS" as a favourite.
     */
    data class ContentFeedItemBrandInfo(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val logo: Image?,
        val cashBack: CashBackRepresentableDetails,
        val additionalInfo: String?,
        val descriptors: List<Descriptor>?,
        val hasInstantOffer: Boolean,
        val numberOfOffers: Int,
        val displayPreference: String?,
        var isFavorite: Boolean,
        var shouldAnimate: Boolean,
        val action: UrlAction?
    ) : SectionContentItem() {
        override fun deepCopy(): SectionContentItem = copy()
    }

    /** A large card of a section that pages through its featured items. */
    data class ContentFeedItemFeatured(
        override val id: String,
        override val analytics: List<Analytic>,
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val icon: Image?,
        val background: FeedItemFeaturedBackground?,
        val details: ContentFeedItemFeaturedDetails?,
        val iconActionButton: IconActionButton?,
        val pill: ContentFeedItemOverlayPill?,
        val action: UrlAction?,
        val displaySize: DisplaySize,
        val layoutType: LayoutType
    ) : SectionContentItem() {
        enum class DisplaySize { DEFAULT, SHORT }
        enum class LayoutType { DEFAULT, RESPONSIVE_BACKGROUND }
    }

    /** The welcome offers to pick from, or the one picked ([selectedOffer]). */
    data class ContentFeedItemWelcomeOffer(
        override val id: String,
        override val analytics: List<Analytic>?,
        val offers: List<WelcomeOfferDetails>,
        val button: String?,
        val buttonAction: UrlAction?,
        val selectedOffer: WelcomeOfferDetails?,
        val subText: FormattedText?
    ) : SectionContentItem()

    /** A button that shares an offer: [shareText] and [shareUrl] go to the share sheet. */
    data class ContentFeedItemOfferShare(
        override val id: String,
        override val analytics: List<Analytic>?,
        val buttonTitle: String?,
        val shareText: String?,
        val shareUrl: String?
    ) : SectionContentItem()

    data class ContentFeedItemHTMLText(
        override val id: String,
        override val analytics: List<Analytic>?,
        val htmlText: String
    ) : SectionContentItem()

    /** The member's cash back so far; the feed fills in their [name] and picture. */
    data class ContentFeedItemAccountSummary(
        override val id: String,
        override val analytics: List<Analytic>?,
        val subtitle: String?,
        val lifeTimeReward: Reward,
        val currentYearReward: Reward,
        val action: UrlAction?,
        var name: String? = null,
        var profileImageUrl: String? = null
    ) : SectionContentItem() {
        data class Reward(val title: String?, val money: MoneyDetails)

        override fun deepCopy(): SectionContentItem = copy()
    }

    /** An offer whose cash back is hidden until the user slides to reveal it. */
    data class ContentFeedItemSlideToRevealCard(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val logo: Image?,
        val cashBack: CashBackRepresentableDetails?,
        val timeToRedeem: Long
    ) : SectionContentItem()

    data class ContentFeedItemCallout(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val button: ActionButton?
    ) : SectionContentItem()

    data class ContentFeedItemImageCardFullWidth(
        override val id: String,
        override val analytics: List<Analytic>?,
        val cardImage: Image,
        val aspectRatio: AspectRatio,
        val action: UrlAction?
    ) : SectionContentItem() {
        data class AspectRatio(val ratio: Float)
    }

    /** The venues of an offer, a first few of them shown. */
    data class ContentFeedItemVenues(
        override val id: String,
        override val analytics: List<Analytic>?,
        val offerId: String,
        val offerName: String,
        val venues: List<dosh.core.model.feed.VenueDetails>,
        val venuesCurrentlyShowing: Int,
        val showSupportedCards: Boolean = false
    ) : SectionContentItem()

    /** The card networks the offers work with, among [allPossibleCardTypes]. */
    data class ContentFeedItemCardTypeInfo(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val supportedCardTypes: List<CardTypeRepresentable>,
        val allPossibleCardTypes: List<CardTypeRepresentable>,
        val actionButton: ActionButton?
    ) : SectionContentItem() {
        data class CardTypeRepresentable(val name: String, val icon: Image)
    }

    data class ContentFeedItemActivationCard(
        override val id: String,
        override val analytics: List<Analytic>?,
        val logo: Image?,
        val title: String?,
        val description: String?,
        val offerItemActivationDetails: OfferItemActivationDetails,
        val cashBack: CashBackRepresentableDetails?,
        val expiration: DateTime?,
        val action: UrlAction?
    ) : SectionContentItem()

    /** A card that explains the program; a [dismissable] one can be closed. */
    data class ContentFeedItemEducationCard(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val description: String?,
        val actionButton: ActionButton?,
        val dismissable: Boolean,
        val dismissableType: ContentFeedItemDismissableType?
    ) : SectionContentItem()

    data class ContentFeedItemSettingsRow(
        override val id: String,
        override val analytics: List<Analytic>?,
        val title: String?,
        val subtitle: String?,
        val urlAction: UrlAction
    ) : SectionContentItem()

    /** The search bar of a feed: its texts and the screen a tap opens. */
    data class ContentFeedItemSearch(
        override val id: String,
        override val analytics: List<Analytic>?,
        val feedPlaceholder: String?,
        val feedValueTitle: String?,
        val urlAction: UrlAction
    ) : SectionContentItem()

    /** Keeps its section's title and margins while the section shows nothing else. */
    data class ContentFeedItemBlank(
        override val id: String,
        override val analytics: List<Analytic>?
    ) : SectionContentItem()

    data class ContentFeedItemInlineCTA(
        override val id: String,
        override val analytics: List<Analytic>?,
        val actionButton: ActionButton?
    ) : SectionContentItem()
}
