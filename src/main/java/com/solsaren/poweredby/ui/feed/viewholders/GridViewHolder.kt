/*
 * Shows a section of feed items as a nested, scrollable grid and restores each section's scroll
 * position when the row is bound again. The row owns an inner RecyclerView with its own
 * FeedAdapter, created on first bind and reused after that. That adapter shares the outer
 * adapter's scrollingPositionMap. Scroll positions are saved to that map, keyed by section id,
 * whenever the inner scroll state changes. Impressions come from a RecyclerViewTracker that is
 * replaced on each bind and stopped on recycle.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedImpressionExtractor
import com.solsaren.poweredby.ui.feed.FeedItemAnimator
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker

import dosh.cae.event.ImpressionMetadata

import s7.R

import x7.GridBinding

internal class GridViewHolder(itemView: View, private val feedAdapter: FeedAdapter) :
    ImpressionTrackingViewHolder<FeedItemWrapper.Grid, FeedListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, feedAdapter: FeedAdapter): GridViewHolder {
            val view = layoutInflater.inflate(R.layout.feed_item_grid, parent, false)
            return GridViewHolder(view, feedAdapter)
        }
    }

    /**
     * Null until the first bind; from then on the same inner adapter is kept and only its items
     * change.
     */
    private var currentAdapter: FeedAdapter? = null
    private var recyclerViewTracker: RecyclerViewTracker? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val binding = GridBinding.bind(itemView)

    private val recyclerView = binding.recyclerView

    /**
     * Starts with one horizontal span; bind replaces both values from the wrapper item.
     */
    val layoutManager = GridLayoutManager(
        itemView.context,
        1,
        RecyclerView.HORIZONTAL,
        false,
    )

    /**
     * Horizontal and vertical gaps in pixels, read from dimension resources.
     */
    private val spaceItemDecoration =
        SpaceItemDecoration(
            itemView.resources.getDimensionPixelSize(R.dimen.feed_grid_spacing_horizontal),
            itemView.resources.getDimensionPixelSize(R.dimen.feed_grid_spacing_vertical),
        )

    /**
     * Runs once per holder, so the decoration is not stacked again on each rebind.
     */
    init {
        recyclerView.itemAnimator = FeedItemAnimator()
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(spaceItemDecoration)
    }

    /**
     * Makes sure an inner adapter exists and that a fresh tracker watches the inner list for the
     * given listener. Only then does it run func against that adapter.
     */
    private fun withAdapter(
        listener: FeedListener,
        func: FeedAdapter.() -> Unit,
    ) {
        if (currentAdapter == null) {
            currentAdapter = FeedAdapter(itemView.context, listener, feedAdapter.scrollingPositionMap).also {
                recyclerView.adapter = it
            }
        }

        // The old tracker is stopped before the new one starts, so only one tracker reports for
        // the inner list.
        recyclerViewTracker?.stopTracking()
        // currentAdapter is non-null here, set by the check above.
        val feedImpressionExtractor = FeedImpressionExtractor(recyclerView, currentAdapter!!)
        recyclerViewTracker = RecyclerViewTracker(recyclerView, feedImpressionExtractor).apply {
            setImpressionTrackerListener(listener)
            startTracking()
        }

        currentAdapter?.apply(func)
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return recyclerViewTracker?.getVisibleImpressions()
    }

    /**
     * Stops the inner tracker when the row is recycled; the next bind starts a new one.
     */
    override fun recycle() {
        super.recycle()
        recyclerViewTracker?.stopTracking()
    }

    override fun bind(
        wrapperItem: FeedItemWrapper.Grid,
        listener: FeedListener,
    ) {
        super.bind(wrapperItem, listener)
        // With no background color the int 0 is used, which is a fully transparent color.
        itemView.background = ColorDrawable(wrapperItem.backgroundColor?.color(itemView.context) ?: 0)
        layoutManager.spanCount = wrapperItem.spanCount
        layoutManager.orientation = wrapperItem.orientation

        // The listener from the previous bind is removed first. It captured that bind's sectionId
        // and would otherwise keep saving positions under it.
        scrollListener?.also {
            recyclerView.removeOnScrollListener(it)
        }

        withAdapter(listener) {
            items = wrapperItem.items
            // Each row is bound anew: a tapped row may show more than its item (a product offer's
            // activation), and the items may come back as they were when it was last bound.
            notifyItemRangeChanged(0, itemCount)

            // Restore scrolling position
            (feedAdapter.scrollingPositionMap[wrapperItem.sectionId] as? Parcelable).also {
                // Restored after the items are assigned, so the saved state applies to the new
                // data. When no state is saved for this section, the list starts at its first item.
                if (it != null) {
                    layoutManager.onRestoreInstanceState(it)
                } else {
                    layoutManager.scrollToPosition(0)
                }
            }
        }

        scrollListener =
            object : RecyclerView.OnScrollListener() {
                // Save scrolling position
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Saved on every scroll state change, not only when scrolling ends, so the map
                    // holds the position from the latest change. A null state leaves the map
                    // unchanged.
                    layoutManager.onSaveInstanceState()
                        ?.also {
                            feedAdapter.scrollingPositionMap[wrapperItem.sectionId] = it
                        }
                }
            }.also {
                recyclerView.addOnScrollListener(it)
            }
    }
}
