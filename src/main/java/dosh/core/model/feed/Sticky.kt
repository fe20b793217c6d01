package dosh.core.model.feed

import dosh.core.model.UrlAction

/**
 * A sticky item of the feed
 */
sealed class Sticky {
    /**
     * Represents the sticky searchbar of a feed
     *
     * @property feedPlaceholder placeholder text of the searchbar
     */
    data class ContentFeedItemSearchBar(val id: String,
                                        val analytics: List<Analytic>?,
                                        val feedPlaceholder: String?,
                                        val feedValueTitle: String,
                                        val urlAction: UrlAction?) : Sticky()
}
