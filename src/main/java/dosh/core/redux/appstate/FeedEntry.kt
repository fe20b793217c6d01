package dosh.core.redux.appstate

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Pagination
import dosh.core.model.Section
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.FloatingActionCard
import dosh.core.model.feed.InlineHeaderItem

/**
 * One feed (the main feed, a sub feed, a search) with its sections as loaded so far, and what the
 * user narrowed it by.
 */
data class FeedEntry(
    val action: DeepLinkAction.FeedNavigation,
    var pagedData: PagedData = PagedData(),
    var searchAppState: SearchAppState = SearchAppState(),
    var segmentId: String? = null,
    var filters: List<FeedContext.ShowByOption>? = null,
    /** The last failure of an action on an item (a bonus, a revealed offer), until it is shown. */
    var actionError: Throwable? = null,
    /** The feed's header, its inline bars and its floating card, as its screen last came. */
    var contentFeedHeader: ContentFeedScreen.Header? = null,
    var inlineHeader: InlineHeaderItem.InlineHeader? = null,
    var floatingActionCard: FloatingActionCard? = null,
    /** The name the feed's screen is reported and announced under. */
    var analyticsScreen: String? = null,
    var title: String? = null,
    /** The texts of an empty feed, when the feed gives its own. */
    var emptyTitle: String? = null,
    var emptySubtitle: String? = null,
    var cashBackCalculatorAppState: CashBackCalculatorAppState = CashBackCalculatorAppState()
) {
    /** What the feed was last narrowed by: its segment among them. */
    val feedContext: FeedContext get() = getCurrentFeedContext(action.feedLocation)

    val searchTermToDisplay: String? get() = searchAppState.searchTerm

    val searchLocationToDisplay: String? get() = searchAppState.locationSearchTerm

    /**
     * Sections loaded page by page; pagination is null before the first page. A silent refresh
     * reloads the first page while the loaded sections stay shown.
     */
    data class PagedData(
        var items: MutableList<Section> = mutableListOf(),
        var pagination: Pagination? = null,
        var loading: Boolean = false,
        var error: Throwable? = null,
        var performingSilentRefresh: Boolean = false
    )

    /** The context of this feed's requests: a searched location wins over [location]. */
    fun getCurrentFeedContext(location: Location?): FeedContext =
        FeedContext(searchAppState.searchLocation ?: location, searchAppState.searchTerm, segmentId, filters)

    fun deepCopy(): FeedEntry = copy(
        pagedData = pagedData.copy(items = pagedData.items.toMutableList()),
        searchAppState = searchAppState.copy(),
        cashBackCalculatorAppState = cashBackCalculatorAppState.copy()
    )
}
