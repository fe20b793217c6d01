package com.solsaren.poweredby.ui.tracking

import android.graphics.Rect
import android.view.View
import dosh.cae.event.ImpressionMetadata

internal abstract class ImpressionViewTracker {

    private var impressionTrackerListener: ImpressionTrackerListener? = null

    fun setImpressionTrackerListener(listener: ImpressionTrackerListener?) {
        impressionTrackerListener = listener
    }

    abstract fun startTracking()

    abstract fun stopTracking()

    /**
     * Emits content tracking changes to the listener.
     */
    fun trackContentChanges() {
        impressionTrackerListener?.onVisibleContentChanged(getVisibleImpressions())
    }

    companion object {
        /**
         * One Rect is shared by every tracker and overwritten on each call, so it is only valid
         * within a single call.
         */
        private val clipRect = Rect()

        /**
         * Returns true if at least [minPercentageVisible] of the [View] is visible to user.
         */
        fun isViewVisibleForTracking(view: View,minPercentageVisible: Float = 0.5f) = when {
            // The ratio is visible clipped area over full view area. For example, 100x50 visible
            // of 100x100 gives 0.5, which passes the default threshold.
            !view.getGlobalVisibleRect(clipRect) -> false
            (clipRect.width() * clipRect.height()).toDouble() / (view.width * view.height) >= minPercentageVisible -> true

            else -> false
        }
    }

    /**
     * Returns all visible impressions in the scrollable container.
     */
    abstract fun getVisibleImpressions(): List<ImpressionMetadata>
}
