package dosh.core.model.feed

import dosh.core.model.DynamicColor

/** A small label shown beside a section title, in its colours where the answer gives them. */
data class ContentFeedSectionPill(
    val text: String,
    val textColor: DynamicColor? = null,
    val backgroundColor: DynamicColor? = null
)
