package dosh.core.model.feed

import dosh.core.model.Pagination
import dosh.core.model.Section

/** A page of a feed's sections; pagination asks for the next page. */
data class ContentFeed(val sections: List<Section>?, val pagination: Pagination?)

/** The answer to loading a feed's first page: the feed's screen, or null when there is none. */
data class ContentFeedScreenResponse(val contentFeedScreen: ContentFeedScreen?)
