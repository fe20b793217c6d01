package com.solsaren.poweredby.ui.feed

/** The texts a feed shows when it has no items. */
typealias EmptyFeedStatusInfo = EmptyState
