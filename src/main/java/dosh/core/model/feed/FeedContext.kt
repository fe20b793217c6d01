package dosh.core.model.feed

import dosh.core.Location

/** What a feed request is narrowed by: where, the search term, the segment and the filters chosen. */
data class FeedContext(
    val location: Location?,
    val searchTerm: String?,
    val segmentId: String?,
    val filters: List<ShowByOption>?
) {
    /** The options chosen in one selector of a feed's filters. */
    data class ShowByOption(val selectorId: String, val optionIds: List<String>)
}
