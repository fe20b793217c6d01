package dosh.core

import dosh.core.model.feed.Analytic

/** An item of a feed section. */
sealed class SectionContentItem {
    abstract val id: String
    abstract val analytics: List<Analytic>?

    /** A map of the offers near [location]. */
    data class ContentFeedItemMap(
        override val id: String,
        override val analytics: List<Analytic>?,
        val location: Location?
    ) : SectionContentItem()
}
