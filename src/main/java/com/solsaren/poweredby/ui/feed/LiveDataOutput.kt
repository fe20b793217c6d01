package com.solsaren.poweredby.ui.feed

/** What the feed's live data carry: the value itself. */
typealias LiveDataOutput<T> = T?

/** The texts a feed shows when it has no items. */
typealias EmptyFeedStatusInfo = EmptyState
