/*
 * Callback contract between feed item views and the screen hosting them. It extends the generic
 * item listener and impression tracking, and gathers the events feed items raise: offer reveal and
 * activation, boosts, bonuses, sharing, map clusters, cash-back calculator input, filter bar,
 * header and segment controls, favorites, deep links and dismissals. Only item clicks and venue
 * presses have empty default bodies; every other member declared here must be implemented.
 */
package com.solsaren.poweredby.ui.feed

import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import dosh.core.SectionContentItem
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedFilterBar
import dosh.core.model.feed.ContentFeedItemDismissableType
import dosh.core.redux.DoshAction
import dosh.core.ui.common.adapter.GenericListener
import com.google.maps.android.clustering.Cluster as MapCluster

interface FeedListener : GenericListener<FeedItemWrapper>, ImpressionTrackerListener {
    /**
     * Empty default, so generic item clicks do nothing unless an implementer overrides this.
     */
    override fun onItemClicked(wrapperItem: FeedItemWrapper) {}

    fun onFeedItemRevealed(
        offerId: String?,
        timeLeftToRedeem: Long,
        analytic: List<Analytic>?,
    )

    fun requestLocationPermission()
    fun onFeedItemActionClicked(
        action: UrlAction?,
        analytics: List<Analytic>?,
    )

    fun displayOfferMoreInfo(item: SectionContentItem.ContentFeedItemInlineOffer?)
    fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails)
    fun onBoost(
        offerItemActivationDetails: OfferItemActivationDetails,
    )

    fun showBonus(
        sectionId: String?,
        item: SectionContentItem.ContentFeedItemBonus?,
    )

    fun onShareClicked(
        offerShareItem: SectionContentItem.ContentFeedItemOfferShare,
    )

    /**
     * Clusters come from the Google Maps clustering library and may hold items of any type.
     */
    fun onMapMarkersReady(clusters: Set<MapCluster<*>>)
    fun onEmbeddedURLClicked(url: String?)
    fun onCashBackCalculatorSpendAmountClicked(
        selectedOffer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
    )

    fun onCashBackCalculatorChooseOfferClicked(
        title: String?,
        selectedOffer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer?,
        allOffers: List<SectionContentItem.ContentFeedItemCashBackCalculator.Offer>,
    )

    /**
     * Sends only the raw slider progress while it moves; the full offer and amounts are sent when
     * sliding stops.
     */
    fun onCashBackCalculatorSliderProgressChanged(
        progress: Int,
    )

    /**
     * Sends each amount both as an integer and as a display string, so receivers need not format
     * the values again.
     */
    fun onCashBackCalculatorSliderProgressStopped(
        offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        totalSpend: Int,
        totalSpendDisplay: String,
        cashBack: Int,
        cashBackDisplay: String,
    )

    fun onDeepLinkAction(action: UrlAction?)
    fun onFilterBarButtonClicked(filters: List<ContentFeedFilterBar.Selector>)
    /**
     * optionId may be null, whereas selectorId is always required.
     */
    fun onFilterBarRemoveButtonClicked(selectorId: String, optionId: String?)
    fun onFeedSectionExpired(sectionId: String?)
    fun onClearSearch()
    fun onHeaderActionClicked(
        action: UrlAction?,
        analytics: List<Analytic>?
    )
    fun onSegmentControlClicked(segmentId: String?)

    /** A venue of a venues row pressed; the feed screen takes no action on it. */
    fun onLocationPress(location: ParticipatingLocationsUiModel.LocationInfo) {}
    fun onFavoriteSelected(
        brandId: String?,
        brandName: String?,
        isFavorite: Boolean,
    )
    // Currently Map Related
    fun onSwitchMapState(sectionId: String?, mapItemId: String?, expandedState: Boolean)

    /**
     * analytics defaults to null so callers may omit it; in Kotlin an overriding implementation
     * keeps this default and cannot declare its own.
     */
    fun onActionEmitted(action: DoshAction, analytics: List<Analytic>? = null)

    /**
     * Identifies the item by section id, item id and dismissable type, and any of them may be
     * null.
     */
    fun removeProgramEducationItemLocally(
        sectionId: String?,
        itemId: String?,
        dismissableType: ContentFeedItemDismissableType?,
    )
}
