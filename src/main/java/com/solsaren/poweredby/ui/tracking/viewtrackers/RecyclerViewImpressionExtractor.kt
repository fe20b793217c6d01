package com.solsaren.poweredby.ui.tracking.viewtrackers

import dosh.cae.event.ImpressionMetadata

/** Gives the impressions of the item at [key] of a list that a [RecyclerViewTracker] follows. */
interface RecyclerViewImpressionExtractor<T> {
    fun getTrackingInfo(key: T): List<ImpressionMetadata>
}
