package com.solsaren.poweredby.ui.feed.navigation

/** What the search screen tells the feeds under it. */
enum class FeedNavigationEvent { SEARCH_DISPLAYED, SEARCH_CLOSED }
