package dosh.core.model.feed

import dosh.core.SectionContentItem
import dosh.core.model.Pagination

/** The items of a feed section, null until they are loaded; pagination asks for more of them. */
data class Content(val items: List<SectionContentItem>?, val pagination: Pagination? = null)
