package dosh.core.model.feed

/** How a feed's inline header sets itself off from the scrolled content below it. */
enum class InlineHeaderScrollEffect { NONE, SHADOW, FADE }
