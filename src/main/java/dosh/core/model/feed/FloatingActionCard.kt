package dosh.core.model.feed

/** The floating card of a feed's screen. */
typealias FloatingActionCard = ContentFeedScreen.FloatingActionCard
