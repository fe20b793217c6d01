package dosh.core.model.feed

import dosh.core.SectionContentItem

/** A bar of the header that stays above a feed's sections: search, segments or filters. */
sealed class InlineHeaderItem {
    abstract val scrollEffect: InlineHeaderScrollEffect

    data class SearchBar(
        val search: SectionContentItem.ContentFeedItemSearch,
        override val scrollEffect: InlineHeaderScrollEffect = InlineHeaderScrollEffect.NONE
    ) : InlineHeaderItem()

    /** Tabs that each load the feed for one segment. */
    data class SegmentBar(
        val segments: List<Segment>,
        override val scrollEffect: InlineHeaderScrollEffect = InlineHeaderScrollEffect.NONE
    ) : InlineHeaderItem() {
        data class Segment(val id: String, val title: String)
    }

    data class FilterBar(
        val filterBar: ContentFeedFilterBar,
        override val scrollEffect: InlineHeaderScrollEffect = InlineHeaderScrollEffect.NONE
    ) : InlineHeaderItem()

    /** Space between the bars. */
    object Margin : InlineHeaderItem() {
        override val scrollEffect: InlineHeaderScrollEffect get() = InlineHeaderScrollEffect.NONE
    }

    /** The header of a feed: its bars, top to bottom. */
    data class InlineHeader(val headerItems: List<InlineHeaderItem>)
}
