package dosh.core.model.feed

import java.io.Serializable

/** A short label of a feed item: plain text, or a pill in one of the [PillStyle]s. */
sealed class Descriptor : Serializable {
    abstract val text: String

    data class ContentFeedItemCardString(override val text: String) : Descriptor()

    data class FeedItemPill(override val text: String, val style: PillStyle?) : Descriptor()
}

enum class PillStyle { PRIMARY, GREEN, DARK_PURPLE, GRAY, RED, PINK }
