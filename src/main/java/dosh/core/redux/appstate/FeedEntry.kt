package dosh.core.redux.appstate

import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.Pagination
import dosh.core.model.Section

/** One feed (the main feed, a sub feed, a search) with its sections as loaded so far. */
data class FeedEntry(
    val action: DeepLinkAction.FeedNavigation,
    var pagedData: PagedData = PagedData()
) {
    /** Sections loaded page by page; pagination is null before the first page. */
    data class PagedData(
        var items: MutableList<Section> = mutableListOf(),
        var pagination: Pagination? = null,
        var loading: Boolean = false,
        var error: Throwable? = null
    )

    fun deepCopy(): FeedEntry = copy(pagedData = pagedData.copy(items = pagedData.items.toMutableList()))
}
