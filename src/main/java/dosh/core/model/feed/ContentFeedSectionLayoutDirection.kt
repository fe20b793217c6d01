/*
 * Which way a feed section lays out its items: across or down.
 */
package dosh.core.model.feed

enum class ContentFeedSectionLayoutDirection {
    HORIZONTAL,
    VERTICAL
}
