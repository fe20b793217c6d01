package com.solsaren.poweredby.ui.tracking

import dosh.cae.event.ImpressionMetadata
import kf.CaeImpressionsTracker
import org.joda.time.DateTime

/*
* Listens for M.B.P.C impression tracking events
* by setting itself as impressionViewTracker's listener
* Tracks them with Cae client when viable, or
* when flushed
*/
internal class ImpressionTrackerManager(
        private val impressionViewTracker: ImpressionViewTracker,
        private val caeImpressionsTracker: CaeImpressionsTracker,
        private val userIdProvider: () -> String,
        private val visibilityMinTimeWindow: Long = 1000L,
        private val currentTimeProvider: () -> DateTime = { DateTime.now() }
) : ImpressionTrackerListener {
    // Keyed by impression id. An entry stays until it is shipped while visible or dropped by a
    // flush.
    private val trackingMap = mutableMapOf<String, ImpressionTrackingEntry>()

    init {
        impressionViewTracker.setImpressionTrackerListener(this)
    }

    // Called on paused
    private fun flushAndDispatch() {
        // beforeFlushing may move an entry to TRACKED. Only those are sent. The map is then
        // cleared, so untracked entries start over after resume.
        for ((_, trackingEntry) in trackingMap) {
            trackingEntry.beforeFlushing()
            if (trackingEntry.state == ImpressionTrackingState.TRACKED) {
                trackImpressionEvent(trackingEntry)
            }
        }

        trackingMap.clear()
    }

    private fun trackImpressionEvent(trackingEntry: ImpressionTrackingEntry) {
        caeImpressionsTracker.track(trackingEntry.impressionMetadata)
        onImpressionTracked?.invoke(trackingEntry.impressionMetadata.id)
    }

    fun onPause() {
        impressionViewTracker.stopTracking()
        flushAndDispatch()
    }

    fun onResume() {
        impressionViewTracker.startTracking()
        impressionViewTracker.trackContentChanges()
    }

    override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) {
        // Ids seen in this batch. A duplicate id hits the same entry twice.
        val visibileIds = mutableMapOf<String, Boolean>()

        // Updates or adds new IEs
        for (impression in impressions) {
            visibileIds[impression.id] = true

            var trackingEntry = trackingMap[impression.id]

            // Read on every update, so the current user id is used rather than one captured
            // earlier.
            impression.userId = this.userIdProvider()

            if (trackingEntry == null) {
                // A new entry must stay visible for visibilityMinTimeWindow, 1000 ms by default,
                // measured with currentTimeProvider.
                trackingEntry = ImpressionTrackingEntry(impression.id, impression, visibilityMinTimeWindow, currentTimeProvider)
                trackingMap[impression.id] = trackingEntry
            }

            trackingEntry.visibilityHit(impression)
        }

        // Marks impressions that are no longer visible as missed and ships the tracked visible ones
        val trackMapIt = trackingMap.iterator()
        // The explicit iterator lets shipped entries be removed during the loop without a
        // ConcurrentModificationException.
        while (trackMapIt.hasNext()) {
            val (id, trackingEntry) = trackMapIt.next()

            // Ids absent from this batch count as not visible.
            if (visibileIds[id] != true) {
                trackingEntry.visibilityMissed()
            } else {
                // Element is still visible. We want to see if anough time has elapsed that we can track it
                if (trackingEntry.state == ImpressionTrackingState.TRACKED) {
                    // Enough time has elapsed that this is worth tracking. Ship it
                    trackImpressionEvent(trackingEntry)
                    // Since this was tracked, we don't care to track its future 'visibilityMissed' events
                    trackMapIt.remove()
                }
            }
        }
    }

    // Called with the impression id after each shipped event; null means no callback.
    var onImpressionTracked: ((String) -> Unit)? = null
}
