/*
 * Models a feed section as a sealed hierarchy of three data-class variants that share one abstract
 * set of display, layout, content and analytics properties. Timed adds an expiration time and
 * Standard adds a left title icon, while Default carries only the shared fields. The derived
 * properties at the bottom read those shared fields, and requiresVideoHeader builds on isVertical.
 */
package dosh.core.model

import dosh.core.SectionContentItem
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.Content
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.ContentFeedSectionPill
import dosh.core.model.feed.ContentFeedSeparator
import dosh.core.model.feed.Layout
import org.joda.time.DateTime

/**
 * Because the class is sealed, a `when` over Section can cover Standard, Timed and Default without
 * an else branch.
 */
sealed class Section {
    abstract val id: String
    abstract val title: String?
    abstract val description: String?
    abstract val actionButton: ActionButton?
    abstract val canFallbackToInterface: Boolean
    abstract val layout: Layout?
    abstract val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?
    abstract val content: Content
    abstract val analytics: List<Analytic>?
    abstract val shouldAutoScroll: Boolean
    abstract val separator: ContentFeedSeparator?
    abstract val pill: ContentFeedSectionPill?
    abstract val showsExpiredItems: Boolean
    abstract val titleIconBase64: Base64Image?
    abstract val titleAction: UrlAction?
    abstract val backgroundColor: DynamicColor?

    data class Standard(
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val actionButton: ActionButton?,
        override val canFallbackToInterface: Boolean,
        override val layout: Layout?,
        override val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?,
        override val content: Content,
        override val analytics: List<Analytic>?,
        override val shouldAutoScroll: Boolean,
        override val separator: ContentFeedSeparator?,
        override val pill: ContentFeedSectionPill?,
        override val showsExpiredItems: Boolean,
        override val titleIconBase64: Base64Image?,
        override val titleAction: UrlAction?,
        override val backgroundColor: DynamicColor?,
        val leftTitleIconBase64: Base64Image?
    ) : Section()

    /**
     * Unlike Standard, pill, titleIconBase64 and titleAction default to null here, so callers may
     * omit them.
     */
    data class Timed(
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val actionButton: ActionButton?,
        override val canFallbackToInterface: Boolean,
        override val layout: Layout?,
        override val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?,
        override val content: Content,
        override val analytics: List<Analytic>?,
        override val shouldAutoScroll: Boolean,
        override val separator: ContentFeedSeparator?,
        val expiration: DateTime,
        override val pill: ContentFeedSectionPill? = null,
        override val showsExpiredItems: Boolean,
        override val titleIconBase64: Base64Image? = null,
        override val titleAction: UrlAction? = null,
        override val backgroundColor: DynamicColor?
    ) : Section()

    /**
     * Takes the same shared fields as Timed, with the same null defaults, but has no expiration.
     */
    data class Default(
        override val id: String,
        override val title: String?,
        override val description: String?,
        override val actionButton: ActionButton?,
        override val canFallbackToInterface: Boolean,
        override val layout: Layout?,
        override val fallbackLayout: Layout.ContentFeedSectionLayoutBasicDetails?,
        override val content: Content,
        override val analytics: List<Analytic>?,
        override val shouldAutoScroll: Boolean,
        override val separator: ContentFeedSeparator?,
        override val pill: ContentFeedSectionPill? = null,
        override val showsExpiredItems: Boolean,
        override val titleIconBase64: Base64Image? = null,
        override val titleAction: UrlAction? = null,
        override val backgroundColor: DynamicColor?
    ) : Section()

    /**
     * Needs both the exact id and a vertical layout: id "newWaysToEarn" with layout null and a
     * vertical fallbackLayout gives true, while the same id laid out horizontally gives false.
     */
    val requiresVideoHeader: Boolean
        get() = id == "newWaysToEarn" && isVertical

    /**
     * Null and "" both give false, but a whitespace-only title such as " " counts as a title.
     */
    fun hasTitle(): Boolean = !title.isNullOrEmpty()

    val isMap: Boolean
        get() {
            // A section with no item list is never a map.
            val items = content.items ?: return false
            // Only the first item is inspected, and an empty list gives null, which fails the `is`
            // check and returns false.
            return items.firstOrNull() is SectionContentItem.ContentFeedItemMap
        }

    /**
     * Either layout being vertical is enough, and when both are null each comparison is false, so
     * the result is false.
     */
    val isVertical: Boolean
        get() = layout?.direction == ContentFeedSectionLayoutDirection.VERTICAL ||
                fallbackLayout?.direction == ContentFeedSectionLayoutDirection.VERTICAL
}
