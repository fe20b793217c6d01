package com.solsaren.poweredby.ui.feed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemWrapper
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferUiModel
import dosh.core.SectionContentItem
import dosh.core.model.ActionButton
import dosh.core.model.Base64Image
import dosh.core.model.DynamicColor
import dosh.core.model.Image
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedSectionPill
import dosh.core.model.feed.ContentFeedSeparator
import dosh.core.model.feed.InlineHeaderItem
import dosh.core.model.feed.Venue
import dosh.core.ui.common.Differentiator

/** How a section lays out its items. */
enum class SectionLayout { HORIZONTAL, LIST }

/**
 * A row of a feed, as its view holder shows it: a section's item with what the row needs besides
 * (locked, activated, sizes), or a row the feed adds itself (titles, margins, separators, loading).
 * Two rows are the same row when they are of one kind and show the same item.
 */
sealed class FeedItemWrapper : Differentiator {

    /** What tells this row from the other rows of its kind. */
    protected open val rowId: Any? get() = null

    /** The id of the row's item, or of its section for a section's own rows (its title): what a scroll to a section looks for. */
    val itemId: Any? get() = rowId

    override fun areItemsTheSame(instance: Differentiator): Boolean =
        instance.javaClass == javaClass && (instance as FeedItemWrapper).rowId == rowId

    override fun areContentsTheSame(instance: Differentiator): Boolean = instance == this

    /** An item of a section shown as one cell of a grid or row. */
    sealed class SectionItem<T : SectionContentItem>(open val item: T) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id

        data class Card(
            override val item: SectionContentItem.ContentFeedItemCard,
            val instantOffersIconFeatureAllowed: Boolean,
            val locked: Boolean,
            val layout: SectionLayout
        ) : SectionItem<SectionContentItem.ContentFeedItemCard>(item)

        data class IconTitle(
            override val item: SectionContentItem.ContentFeedItemIconTitle,
            val locked: Boolean,
            val shouldFillWidth: Boolean
        ) : SectionItem<SectionContentItem.ContentFeedItemIconTitle>(item)

        data class SmallLogo(override val item: SectionContentItem.ContentFeedItemSmallLogo, val locked: Boolean) :
            SectionItem<SectionContentItem.ContentFeedItemSmallLogo>(item)

        data class SmallFavorite(override val item: SectionContentItem.ContentFeedItemSmallFavorite, val locked: Boolean) :
            SectionItem<SectionContentItem.ContentFeedItemSmallFavorite>(item)

        data class LargeIcon(override val item: SectionContentItem.ContentFeedItemIconLarge, val locked: Boolean) :
            SectionItem<SectionContentItem.ContentFeedItemIconLarge>(item)

        data class CardImage(
            override val item: SectionContentItem.ContentFeedItemCardImage,
            val verticalPadding: Int,
            val locked: Boolean
        ) : SectionItem<SectionContentItem.ContentFeedItemCardImage>(item)

        data class ImageCard(override val item: SectionContentItem.ContentFeedItemImageCard, val locked: Boolean) :
            SectionItem<SectionContentItem.ContentFeedItemImageCard>(item)

        data class TimeBasedCard(
            val sectionId: String,
            override val item: SectionContentItem.ContentFeedItemTimeBasedOfferCard,
            val instantOffersIconFeatureAllowed: Boolean,
            val locked: Boolean
        ) : SectionItem<SectionContentItem.ContentFeedItemTimeBasedOfferCard>(item) {
            /** Works out again whether the card's boosted cash back is upcoming, running or over. */
            fun determinateState() {
                item.cashBackAmplifiedDetails?.determinateState()
            }
        }

        data class Activation(
            override val item: SectionContentItem.ContentFeedItemActivation,
            val locked: Boolean,
            val activated: Boolean,
            val backgroundColor: DynamicColor?
        ) : SectionItem<SectionContentItem.ContentFeedItemActivation>(item)

        data class ProductOfferActivation(
            override val item: SectionContentItem.ContentFeedItemProductOfferActivation,
            val activated: Boolean
        ) : SectionItem<SectionContentItem.ContentFeedItemProductOfferActivation>(item) {
            companion object {
                /** What a tap that activates a product offer follows: nothing, its row stays (its link is followed once it is activated). */
                @Suppress("UNUSED_PARAMETER")
                fun getActivateAction(item: SectionContentItem.ContentFeedItemProductOfferActivation): UrlAction? = null
            }
        }

        data class TravelDestination(override val item: SectionContentItem.ContentFeedItemTravelDestination, val locked: Boolean) :
            SectionItem<SectionContentItem.ContentFeedItemTravelDestination>(item)
    }

    /** A bar of the feed's inline header, or a margin between them. */
    sealed class HeaderItem : FeedItemWrapper() {
        abstract val headerItem: InlineHeaderItem

        class InlineHeaderMargin private constructor() : HeaderItem() {
            override val headerItem: InlineHeaderItem get() = InlineHeaderItem.Margin
            override fun areContentsTheSame(instance: Differentiator): Boolean = instance is InlineHeaderMargin

            companion object {
                fun create() = InlineHeaderMargin()
            }
        }

        /** [animateExit] plays the search icon out when the search screen opens. */
        data class SearchBarItem(
            override val headerItem: InlineHeaderItem.SearchBar,
            val searchText: String?,
            var animateExit: Boolean = false,
            val hasShadow: Boolean = true
        ) : HeaderItem()

        data class SegmentBarItem(override val headerItem: InlineHeaderItem.SegmentBar, val selectedSegmentId: String?) : HeaderItem()

        data class FilterBarItem(override val headerItem: InlineHeaderItem.FilterBar) : HeaderItem()
    }

    data class Title(
        val sectionId: String,
        val pill: ContentFeedSectionPill?,
        val title: String,
        val actionButton: ActionButton?,
        val description: String?,
        val analytics: List<Analytic>?,
        val titleIconBase64: Base64Image?,
        val titleAction: UrlAction?,
        val backgroundColor: DynamicColor?,
        val titleLeftIconBase64: Base64Image?
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = sectionId
    }

    /** A map of the venues of a section; without location permission it shows no venues. */
    data class MapItem(
        val sectionId: String,
        val id: String,
        val title: String?,
        val urlAction: UrlAction?,
        val button: ActionButton?,
        val clusterItems: Set<Cluster<BrandClusterItem>>,
        val isLocationPermitted: Boolean,
        val venues: List<Venue>,
        val analytics: List<Analytic>?,
        val zoomLevel: Double,
        val center: LatLng,
        val locked: Boolean,
        val expanded: Boolean,
        val height: Int
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = id
    }

    object Loading : FeedItemWrapper()

    object VideoHeader : FeedItemWrapper()

    object VerticalListItemSeparator : FeedItemWrapper()

    data class BrandInfo(
        val item: SectionContentItem.ContentFeedItemBrandInfo,
        val instantOffersIconFeatureAllowed: Boolean,
        val locked: Boolean,
        val layout: SectionLayout
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class ActionItemCTA(val id: String, val analytics: List<Analytic>?, val actionButton: ActionButton?) : FeedItemWrapper() {
        override val rowId: Any? get() = id
    }

    data class FullWidthCard(val item: SectionContentItem.ContentFeedItemImageCardFullWidth) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    /** A warning of the main feed, one line a problem found. */
    data class AlertCard(val messages: List<String>) : FeedItemWrapper()

    data class HTMLText(val item: SectionContentItem.ContentFeedItemHTMLText) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class OfferShare(val item: SectionContentItem.ContentFeedItemOfferShare) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class Venues(
        val item: SectionContentItem.ContentFeedItemVenues,
        val isAuthenticated: Boolean,
        val isSearchEnabled: Boolean,
        val instantIconEnabled: Boolean
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
        /** How many venues the row shows; "load more" adds some. */
        var venuesCurrentlyShowing: Int = item.venuesCurrentlyShowing
    }

    /** The featured items of a section, paged through one at a time. */
    data class FeaturedItem(
        val sectionId: String,
        val shouldAutoScroll: Boolean,
        val items: List<FeaturedItemWrapper>,
        val backgroundColor: DynamicColor?
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = sectionId
        val autoScroll: Boolean get() = shouldAutoScroll
    }

    data class FeaturedItemShort(
        val sectionId: String,
        val shouldAutoScroll: Boolean,
        val items: List<FeaturedItemWrapper>,
        val backgroundColor: DynamicColor?
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = sectionId
        val autoScroll: Boolean get() = shouldAutoScroll
    }

    data class RevealCard(
        val sectionId: String,
        val item: SectionContentItem.ContentFeedItemSlideToRevealCard,
        val locked: Boolean
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    /** Two cards side by side; the right one is filled by the next card of the section. */
    data class CardRow(
        val left: SectionContentItem.ContentFeedItemCard,
        var right: SectionContentItem.ContentFeedItemCard?,
        val instantOffersIconFeatureAllowed: Boolean,
        val locked: Boolean
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = left.id
    }

    data class BonusItem(val sectionId: String, val bonusItems: List<SectionContentItem.ContentFeedItemBonus>) : FeedItemWrapper() {
        override val rowId: Any? get() = sectionId
        val items: List<SectionContentItem.ContentFeedItemBonus> get() = bonusItems
    }

    data class WelcomeOffer(val uiModel: WelcomeOfferUiModel) : FeedItemWrapper() {
        override val rowId: Any? get() = uiModel.id
    }

    /** Empty space of [size] pixels. */
    data class SectionMargin(val size: Int, val backgroundColor: DynamicColor? = null) : FeedItemWrapper()

    data class AccountSummaryCard(val item: SectionContentItem.ContentFeedItemAccountSummary) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class FavoritedItem(val item: SectionContentItem.ContentFeedItemBrandInfo, val layout: SectionLayout) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class EducationCard(
        val sectionId: String,
        val item: SectionContentItem.ContentFeedItemEducationCard,
        val backgroundColor: DynamicColor?
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class Callout(val item: SectionContentItem.ContentFeedItemCallout) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    /** Up to a row's worth of activation cards, [columnSpacing] pixels apart. */
    data class ActivationCardRow(
        val columnSpacing: Int,
        val items: MutableList<SectionContentItem.ContentFeedItemActivationCard>,
        val locked: Boolean
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = items.firstOrNull()?.id
    }

    data class BankOffer(val item: SectionContentItem.ContentFeedItemActivation, val locked: Boolean) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class HeroOffer(
        val item: SectionContentItem.ContentFeedItemHeroOffer,
        val displayPoweredByMessage: Boolean,
        val activated: Boolean
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class CardTypeInfo(
        val id: String,
        val analytics: List<Analytic>?,
        val title: String?,
        val supportedCardText: String,
        val supportedCardsImages: List<Image>,
        val unsupportedCardsImages: List<Image>,
        val actionButton: ActionButton?
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = id
    }

    data class InlineOffer(val item: SectionContentItem.ContentFeedItemInlineOffer) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class Separator(val separator: ContentFeedSeparator) : FeedItemWrapper()

    data class SettingRow(val item: SectionContentItem.ContentFeedItemSettingsRow) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    data class HeroProductOfferActivation(val item: SectionContentItem.ContentFeedItemHeroProductOfferActivation) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    /** The calculator with the offer chosen and the slider where the user left it. */
    data class CashBackCalculator(
        val item: SectionContentItem.ContentFeedItemCashBackCalculator,
        val sliderProgress: Int?,
        val sliderProgressFromModal: Int?,
        val selectedOffer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = item.id
    }

    /** Items of a section in [spanCount] rows or columns; [orientation] 0 scrolls sideways, 1 down. */
    data class Grid(
        val sectionId: String,
        val orientation: Int,
        val spanCount: Int,
        val items: List<SectionItem<out SectionContentItem>>,
        val backgroundColor: DynamicColor?
    ) : FeedItemWrapper() {
        override val rowId: Any? get() = sectionId
    }
}
