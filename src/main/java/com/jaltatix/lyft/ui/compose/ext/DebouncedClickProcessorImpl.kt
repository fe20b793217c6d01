package com.jaltatix.lyft.ui.compose.ext

import android.os.SystemClock

internal class DebouncedClickProcessorImpl : DebouncedClickProcessor {

    // last click time stamp in 'elapsedRealTime'
    private var lastEventTimeMs: Long = 0

    // Runs the event only if the debounce time has passed since the last click.
    override fun processClick(event: () -> Unit) {
        if (now - lastEventTimeMs >= DEBOUNCE_TIME_MILLIS) {
            event.invoke()
        }
        // Set even for discarded clicks: taps at 0, 600 and 1200 ms run only the first, since each
        // tap restarts the 1000 ms window.
        lastEventTimeMs = now
    }

    // Current time from 'SystemClock.elapsedRealtime()'.
    private val now: Long
        get() = SystemClock.elapsedRealtime()
}
