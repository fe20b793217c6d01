package dosh.core.model.feed

/** A small label shown beside a section title. */
data class ContentFeedSectionPill(val text: String)
