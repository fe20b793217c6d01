package com.solsaren.poweredby.ui.tracking

/** Where an [ImpressionTrackingEntry] stands: not seen, seen for less than its window, or to be sent. */
internal enum class ImpressionTrackingState {
    NOT_VISIBLE,
    VISIBLE,
    TRACKED
}
