package kf

import dosh.cae.event.ImpressionMetadata

/** Sends to CAE the impressions that stayed on screen long enough. */
interface CaeImpressionsTracker {
    fun track(impression: ImpressionMetadata)
}
