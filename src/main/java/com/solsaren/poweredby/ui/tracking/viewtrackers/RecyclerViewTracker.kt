/*
 * Reports impressions for the RecyclerView items whose views are at least half visible.
 * startTracking chooses the event source. A Linear or Grid layout manager without wrap_content
 * along its orientation gets a RecyclerView scroll listener. Every other case gets a
 * ViewTreeObserver scroll-changed listener, which fires when any view in the window scrolls. Both
 * paths call trackContentChanges, which collects the visible positions and asks trackingExtractor
 * for each position's metadata.
 */
package com.solsaren.poweredby.ui.tracking.viewtrackers

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.ImpressionViewTracker
import dosh.cae.event.ImpressionMetadata

/**
 * Impression tracker for items inside a [RecyclerView].
 */
internal class RecyclerViewTracker(
    private val recyclerView: RecyclerView,
    private val trackingExtractor: RecyclerViewImpressionExtractor<Int>
) : ImpressionViewTracker(), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Other layout managers yield -1 for both ends, and getVisibleImpressions treats that as
     * nothing visible.
     */
    private fun RecyclerView.getFirstAndLastVisibleItemPosition(): Pair<Int, Int> {
        return when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            else -> -1 to -1
        }
    }

    /**
     *
     * Return true for layout managers other than:
     * - LinearLayoutManager
     * - GridLayoutManager
     *
     * And return true for RecyclerViews containing:
     * - LinearLayoutManager
     * - GridLayoutManager
     * with a size of wrap_content along their orientation.
     */
    private fun useDefaultTracker(): Boolean {
        // A vertical LinearLayoutManager with height WRAP_CONTENT gives true, so the view-tree
        // listener is used. The same manager with a fixed or MATCH_PARENT height gives false and
        // uses the RecyclerView listener. Horizontal managers check width instead.
        return !hasSupportedLayoutManager() || when {
            hasVerticalLayoutManager(recyclerView) -> {
                recyclerView.layoutParams.height == WRAP_CONTENT
            }
            else -> {
                recyclerView.layoutParams.width == WRAP_CONTENT
            }
        }
    }

    /**
     * returns true if layout manager is supported by us.
     */
    private fun hasSupportedLayoutManager(): Boolean {
        return when (recyclerView.layoutManager) {
            is LinearLayoutManager, is GridLayoutManager -> true
            else -> false
        }
    }

    /**
     * An unsupported manager gives false, but useDefaultTracker never reaches this check for one,
     * because its first test short-circuits.
     */
    private fun hasVerticalLayoutManager(recyclerView: RecyclerView): Boolean {
        return when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation == OrientationHelper.VERTICAL
            is GridLayoutManager -> layoutManager.orientation == OrientationHelper.VERTICAL
            else -> false
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            trackContentChanges()
        }
    }

    override fun onScrollChanged() {
        trackContentChanges()
    }

    override fun startTracking() {
        if (useDefaultTracker()) {
            recyclerView.viewTreeObserver.addOnScrollChangedListener(this)
        } else {
            recyclerView.addOnScrollListener(onScrollListener)
        }
    }

    override fun stopTracking() {
        // The choice is recomputed here, so the listener removed matches the one added only if the
        // layout manager and layout params are unchanged since startTracking.
        if (useDefaultTracker()) {
            recyclerView.viewTreeObserver?.removeOnScrollChangedListener(this)
        } else {
            recyclerView.removeOnScrollListener(onScrollListener)
        }
    }

    fun RecyclerView.findViewByPosition(position: Int): View? {
        val layoutManager = layoutManager
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findViewByPosition(position)
            is GridLayoutManager -> layoutManager.findViewByPosition(position)
            else -> null
        }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        // Without a Linear or Grid manager, positions cannot be resolved, so nothing is reported.
        if (!hasSupportedLayoutManager()) {
            return emptyList()
        }
        // first last visible item position
        val (firstVisibleItemPosition, lastVisibleItemPosition) = recyclerView.getFirstAndLastVisibleItemPosition()

        return when {
            // -1 at either end, as with no supported manager or no laid-out items, gives an empty
            // list.
            firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1 -> emptyList()
            else -> mutableListOf<ImpressionMetadata>().apply {
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    // Positions inside the range that have no view attached are skipped.
                    val view = recyclerView.findViewByPosition(i) ?: continue

                    // This uses the 0.5 default. For example, a 100x200 view (20000 px) with a
                    // 100x90 visible rect (9000 px) gives 0.45, so it is not reported.
                    if (isViewVisibleForTracking(view)) {
                        val trackingInfo = trackingExtractor.getTrackingInfo(i)
                        // The extractor may return several entries for one position; all of them
                        // are added.
                        addAll(trackingInfo)
                    }
                }
            }
        }

    }
}
