package dosh.core.redux.appstate

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Pagination
import dosh.core.model.Section
import dosh.core.model.feed.FeedContext

/**
 * One feed (the main feed, a sub feed, a search) with its sections as loaded so far, and what the
 * user narrowed it by.
 */
data class FeedEntry(
    val action: DeepLinkAction.FeedNavigation,
    var pagedData: PagedData = PagedData(),
    var searchAppState: SearchAppState = SearchAppState(),
    var segmentId: String? = null,
    var filters: List<String>? = null,
    /** The last failure of an action on an item (a bonus, a revealed offer), until it is shown. */
    var actionError: Throwable? = null
) {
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
        searchAppState = searchAppState.copy()
    )
}
