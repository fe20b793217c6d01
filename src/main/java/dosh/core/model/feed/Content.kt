package dosh.core.model.feed

import dosh.core.SectionContentItem

/** The items of a feed section; null until they are loaded. */
data class Content(val items: List<SectionContentItem>?)
