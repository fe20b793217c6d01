package dosh.core.redux.action

import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Pagination
import dosh.core.model.SearchLocation
import dosh.core.model.Section
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedScreenResponse
import dosh.core.model.feed.FeedContext
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.FavoriteState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.SearchAppState

/**
 * Actions of one feed, named by [feedNavigationAction]. Each reduces that feed's entry, when the
 * state has one; FeedMiddleware sends the requests they ask for.
 */
sealed class FeedAction : DoshAction() {
    abstract val feedNavigationAction: DeepLinkAction.FeedNavigation

    override fun reduce(state: PoweredByAppState) {
        state.feedAppState.getFeedEntryByAction(feedNavigationAction)?.let { reduce(it) }
    }

    /** By default the entry stays as it is: the action only reaches the middleware. */
    open fun reduce(entry: FeedEntry) {}

    /** The feed is shown: it starts over from an empty entry that loads its first page. */
    data class Start(
        val parentFeedAction: DeepLinkAction.FeedNavigation?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(state: PoweredByAppState) {
            val key = state.feedAppState.key(feedNavigationAction)
            state.feedAppState.entries[key] = FeedEntry(key, FeedEntry.PagedData(loading = true))
        }
    }

    /** Loads the first page again; the sections loaded so far stay shown until it arrives. */
    data class Refresh(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(state: PoweredByAppState) {
            val key = state.feedAppState.key(feedNavigationAction)
            val entry = state.feedAppState.entries.getOrPut(key) { FeedEntry(key) }
            entry.pagedData.performingSilentRefresh = entry.pagedData.items.isNotEmpty()
            entry.pagedData.pagination = null
            entry.pagedData.loading = true
            entry.pagedData.error = null
        }
    }

    /** Every feed loaded so far loads its first page again (after a card was linked or removed). */
    object RefreshAll : FeedAction() {
        override val feedNavigationAction: DeepLinkAction.FeedNavigation get() = DeepLinkAction.FeedNavigation.MAIN_FEED
        override fun reduce(state: PoweredByAppState) {}
    }

    /** Loads while the feed has a next page; past its last page FeedMiddleware asks for nothing. */
    data class LoadMore(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            if (entry.pagedData.pagination?.hasNextPage != false) entry.pagedData.loading = true
        }
    }

    data class LoadContentFeedSuccess(
        val response: ContentFeedScreenResponse,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        /** A header's brand joins the favourites map with the flag the server gives it, unless the map holds it already. */
        override fun reduce(state: PoweredByAppState) {
            super.reduce(state)
            val brand = response.contentFeedScreen?.header?.favoritedBrand ?: return
            if (brand.brandId != null && brand.brandName != null) state.favoritesMap.getOrPut(brand.brandId) { FavoriteState(brand.brandName, brand.isFavorite, false) }
        }

        override fun reduce(entry: FeedEntry) {
            val screen = response.contentFeedScreen
            val feed = screen?.feed
            entry.pagedData = FeedEntry.PagedData(
                items = feed?.sections.orEmpty().toMutableList(),
                pagination = feed?.pagination
            )
            entry.contentFeedHeader = screen?.header
            entry.inlineHeader = screen?.inlineHeader
            entry.floatingActionCard = screen?.floatingActionCard
            entry.analyticsScreen = screen?.analyticsScreen
        }
    }

    /** A next page of sections; [reset] drops the sections loaded before it. */
    data class LoadMoreSectionsSuccess(
        val response: ContentFeed,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val reset: Boolean
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            if (reset) entry.pagedData.items.clear()
            entry.pagedData.items.addAll(response.sections.orEmpty())
            entry.pagedData.pagination = response.pagination
            entry.pagedData.loading = false
            entry.pagedData.performingSilentRefresh = false
            entry.pagedData.error = null
        }
    }

    data class LoadMoreError(
        val throwable: Throwable,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.pagedData.loading = false
            entry.pagedData.performingSilentRefresh = false
            entry.pagedData.error = throwable
        }
    }

    /** Loads the next items of the feed's last, vertical, section. */
    data class LoadMoreContentSection(
        val section: Section,
        val pagination: Pagination,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.pagedData.loading = true
        }
    }

    /** More items of [section]: they follow its items, and their pagination becomes its own. */
    data class LoadMoreSectionContentSuccess(
        val content: Content,
        val section: Section,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.pagedData.loading = false
            entry.replaceSection(section.id) {
                it.withContent(Content(it.content.items.orEmpty() + content.items.orEmpty(), content.pagination))
            }
        }
    }

    data class Search(
        val searchTerm: String,
        val searchLocation: Location?,
        val locationNormalized: SearchLocation?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.searchAppState = SearchAppState(searchTerm, locationNormalized?.name, locationNormalized, searchLocation)
        }
    }

    data class ClearSearch(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.searchAppState = SearchAppState()
        }
    }

    data class RefreshForSegment(
        val segmentId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.segmentId = segmentId
        }
    }

    /** Null filters show everything again. */
    data class ApplyFilters(
        val filters: List<FeedContext.ShowByOption>?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.filters = filters
        }
    }

    data class RemoveFilter(
        val filterId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.filters = entry.filters?.map { it.copy(optionIds = it.optionIds - filterId) }?.filter { it.optionIds.isNotEmpty() }
        }
    }

    data class TrackContentFeedItemTapped(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val analytics: List<Analytic>?
    ) : FeedAction()

    data class TrackContentFeedSectionHeaderActionTapped(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val analytics: List<Analytic>?
    ) : FeedAction()

    data class TrackLoadMoreVenuesTapped(
        val offerId: String,
        val offerName: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction()

    /** The bonus shows as started at once, in its metadata after activation; a failure takes that back. */
    data class ActivateBonus(
        val sectionId: String,
        val bonusId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) = entry.changeBonuses(sectionId) { id, bonus ->
            if (id == bonusId && bonus is Bonus.ContentFeedItemBonusAwardStart) bonus.update(bonus.metadataAfterActivation)
        }
    }

    data class ActivateBonusError(
        val sectionId: String,
        val exception: Throwable,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.actionError = exception
            entry.changeBonuses(sectionId) { _, bonus -> bonus.rollback() }
        }
    }

    data class RedeemBonus(
        val sectionId: String,
        val bonusId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction()

    data class RedeemBonusError(
        val sectionIndex: Int,
        val section: Section,
        val throwable: Throwable,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.actionError = throwable
        }
    }

    /** An offer's hidden cash back was revealed, with the milliseconds left to redeem it. */
    data class ActivateOfferRevealed(
        val offerId: String,
        val timeLeftToRedeem: Long,
        val analytic: List<Analytic>?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction()

    data class ActivateOfferRevealedFailed(
        val offerId: String,
        val throwable: Throwable,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.actionError = throwable
        }
    }

    data class DeepLinkActionTrigger(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val deepLinkAction: DeepLinkAction
    ) : FeedAction()

    /** The user asked not to see the item again; the server is told when they are signed in. */
    data class ContentFeedItemDismissed(
        val itemId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction()

    data class RefreshSection(
        val sectionId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction()

    data class UpdateSectionAction(
        val sectionId: String,
        val section: Section,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.replaceSection(sectionId) { section }
        }
    }

    /** The item leaves its section, for instance when its offer expired; a null section looks in all. */
    data class RemoveOfferAction(
        val sectionId: String?,
        val itemId: String?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.pagedData.items.filter { sectionId == null || it.id == sectionId }.forEach { section ->
                entry.replaceSection(section.id) { it.withContent(it.content.copy(items = it.content.items?.filter { item -> item.id != itemId })) }
            }
        }
    }

    /** The brand's row in the section shows it favourited. */
    data class UpdateListToReflectFavorite(
        val sectionId: String,
        val brandId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) = entry.reflectFavorite(sectionId, brandId, true)
    }

    /** The brand's row in the section shows it no longer favourited. */
    data class UpdateListToReflectUnFavorite(
        val sectionId: String,
        val brandId: String,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) = entry.reflectFavorite(sectionId, brandId, false)
    }

    /** The boosted cash back of the item starts or ends now: its state is worked out again. */
    data class ActivateOfferAction(
        val sectionId: String?,
        val itemId: String?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.pagedData.items.filter { sectionId == null || it.id == sectionId }.forEach { section ->
                section.content.items?.filter { it.id == itemId }?.forEach { it.cashBackAmplifiedDetails?.determinateState() }
            }
        }
    }

    /** The feed's screen is gone: its entry is dropped. */
    data class Close(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(state: PoweredByAppState) {
            state.feedAppState.entries.remove(state.feedAppState.key(feedNavigationAction))
        }
    }

    /** The failure of an item's action was shown to the user. */
    data class ActionErrorHandled(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.actionError = null
        }
    }

    /** The map item [mapItemId] of [sectionId] is shown expanded or collapsed. */
    data class ChangeMapStateAction(
        val sectionId: String,
        val mapItemId: String,
        val expanded: Boolean,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.replaceSection(sectionId) { section ->
                section.withContent(section.content.copy(items = section.content.items?.map {
                    if (it is SectionContentItem.ContentFeedItemMap && it.id == mapItemId) it.copy(expanded = expanded) else it
                }))
            }
        }
    }

    /** The section leaves the feed, for instance when its time ran out. */
    data class RemoveSectionAction(
        val sectionId: String?,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.pagedData.items.removeAll { it.id == sectionId }
        }
    }

    data class TrackContentFeedUnlockTapped(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : FeedAction()

    /** The slider of the feed's calculator was moved to [progress]. */
    data class CashBackCalculatorSliderProgressChanged(
        val progress: Int,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.cashBackCalculatorAppState.sliderProgress = progress
        }
    }

    /** The user opens the calculator's list of offers, [selectedOffer] chosen so far. */
    data class CashBackCalculatorChooseOffer(
        val title: String?,
        val selectedOffer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer?,
        val allOffers: List<SectionContentItem.ContentFeedItemCashBackCalculator.Offer>,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.cashBackCalculatorAppState.title = title
            entry.cashBackCalculatorAppState.allOffers = allOffers
            entry.cashBackCalculatorAppState.selectedOffer = selectedOffer
        }
    }

    /** Another offer was chosen: the calculator starts over from its initial spend. */
    data class CashBackCalculatorOfferSelected(
        val offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.cashBackCalculatorAppState.selectedOffer = offer
            entry.cashBackCalculatorAppState.sliderProgress = null
            entry.cashBackCalculatorAppState.sliderProgressFromModal = null
        }
    }

    /** An amount was entered in the calculator's modal: the slider moves to it ([progress] above the minimum spend). */
    data class CashBackCalculatorSpendAmountChangeFinished(
        val progress: Int,
        override val feedNavigationAction: DeepLinkAction.FeedNavigation
    ) : FeedAction() {
        override fun reduce(entry: FeedEntry) {
            entry.cashBackCalculatorAppState.sliderProgress = null
            entry.cashBackCalculatorAppState.sliderProgressFromModal = progress
        }
    }
}

private fun FeedEntry.reflectFavorite(sectionId: String, brandId: String, isFavorite: Boolean) =
    replaceSection(sectionId) { section ->
        section.withContent(section.content.copy(items = section.content.items?.map { item ->
            when {
                item.id != brandId -> item
                item is SectionContentItem.ContentFeedItemBrandInfo -> item.copy(isFavorite = isFavorite)
                item is SectionContentItem.ContentFeedItemSmallFavorite -> item.copy(isFavorite = isFavorite)
                else -> item
            }
        }))
    }

/** The section's bonuses, each a copy that [change] may update, so the feed's rows show them anew. */
private fun FeedEntry.changeBonuses(sectionId: String, change: (String, Bonus) -> Unit) =
    replaceSection(sectionId) { section ->
        section.withContent(section.content.copy(items = section.content.items?.map { item ->
            if (item is SectionContentItem.ContentFeedItemBonus && item.bonus != null) item.copy(bonus = item.bonus.clone().also { change(item.id, it) }) else item
        }))
    }

private fun FeedEntry.replaceSection(sectionId: String, change: (Section) -> Section) {
    val items = pagedData.items
    items.indices.filter { items[it].id == sectionId }.forEach { items[it] = change(items[it]) }
}

private fun Section.withContent(content: Content): Section = when (this) {
    is Section.Standard -> copy(content = content)
    is Section.Timed -> copy(content = content)
    is Section.Default -> copy(content = content)
}
