/*
 * Tracks one impression through three states, driven by visibility hits and misses. The first hit
 * moves it from NOT_VISIBLE to VISIBLE and records the time. A later hit, a miss or beforeFlushing
 * moves it to TRACKED once it has stayed VISIBLE for at least visibilityMinTimeWindow ms. A miss
 * before that window has passed drops it back to NOT_VISIBLE. TRACKED never changes again.
 */
package com.solsaren.poweredby.ui.tracking

import dosh.cae.event.ImpressionMetadata
import org.joda.time.DateTime

/**
 * Data holder for hit + ImpressionMetadata.
 */
internal data class ImpressionTrackingEntry(
    private val id: String,
    public var impressionMetadata: ImpressionMetadata,
    private val visibilityMinTimeWindow: Long,
    private val currentTimeProvider: () -> DateTime = { DateTime.now() }
){

    public var state: ImpressionTrackingState = ImpressionTrackingState.NOT_VISIBLE
        private set

    // Holds the construction time until the first NOT_VISIBLE to VISIBLE hit overwrites it; a
    // repeat hit while VISIBLE does not reset it.
    private var lastTrackedTime: DateTime = currentTimeProvider()

    /**
     * Returns the delta time in milliseconds from the time of last tracking
     * to now, when this imp was marked [ImpressionTrackingState.VISIBLE].
     */
    private val deltaTimeInMs: Long
        get() = currentTimeProvider().millis - lastTrackedTime.millis

    fun beforeFlushing() {
        // Lets an impression that is still on screen reach TRACKED before a flush, without waiting
        // for another hit or miss.
        if (state == ImpressionTrackingState.VISIBLE && deltaTimeInMs >= visibilityMinTimeWindow) {
            state = ImpressionTrackingState.TRACKED
        }
    }

    fun visibilityHit(newImpressionMetadata: ImpressionMetadata) {
        // The metadata is replaced on every hit, even when the entry is already TRACKED.
        impressionMetadata = newImpressionMetadata
        state = when (state) {
            ImpressionTrackingState.NOT_VISIBLE -> {
                lastTrackedTime = currentTimeProvider()
                ImpressionTrackingState.VISIBLE
            }
            ImpressionTrackingState.VISIBLE -> {
                // With a 1000 ms window and a first hit at t=0, a hit at t=600 stays VISIBLE, and
                // a hit at t=1200 gives a delta of 1200, which moves the entry to TRACKED.
                if (deltaTimeInMs >= visibilityMinTimeWindow) {
                    ImpressionTrackingState.TRACKED
                } else {
                    ImpressionTrackingState.VISIBLE
                }
            }
            ImpressionTrackingState.TRACKED -> ImpressionTrackingState.TRACKED
        }
    }

    fun visibilityMissed(){
        state = when (state) {
            ImpressionTrackingState.NOT_VISIBLE -> ImpressionTrackingState.NOT_VISIBLE
            ImpressionTrackingState.VISIBLE -> {
                // A miss at t=600 in a 1000 ms window resets to NOT_VISIBLE, so the next hit
                // restarts the timer from scratch.
                if (deltaTimeInMs >= visibilityMinTimeWindow) {
                    ImpressionTrackingState.TRACKED
                } else {
                    ImpressionTrackingState.NOT_VISIBLE
                }
            }
            ImpressionTrackingState.TRACKED -> ImpressionTrackingState.TRACKED
        }
    }
}
