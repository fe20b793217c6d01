package dosh.core.model.feed

/**
 * Represents a layout which can either be a list or a grid
 */
sealed class Layout(open val direction: ContentFeedSectionLayoutDirection) {
    /**
     * Simple list laid out in [direction]
     */
    data class ContentFeedSectionLayoutBasicDetails(
        override val direction: ContentFeedSectionLayoutDirection
    ) : Layout(direction)

    /**
     * Grid layout with [numRowsOrColumns] rows or columns in [direction]
     */
    data class ContentFeedSectionLayoutGrid(
        override val direction: ContentFeedSectionLayoutDirection,
        val numRowsOrColumns: Int
    ) : Layout(direction)
}
