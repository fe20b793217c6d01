/*
 * Collects the impression metadata currently visible in one inline header row, which is looked up
 * by its adapter position, for the RecyclerView impression tracker.
 */
package com.solsaren.poweredby.ui.feed.inline

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata

internal class InlineHeaderImpressionExtractor(
    private val recyclerView: RecyclerView,
    private val inlineHeaderFeedAdapter: InlineHeaderFeedAdapter
) : RecyclerViewImpressionExtractor<Int> {

    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> {
        val impressions = mutableListOf<ImpressionMetadata>()
        // An out-of-range key, a row that is not currently laid out, or a holder that does not
        // track impressions all give an empty list rather than an error.
        inlineHeaderFeedAdapter.items.getOrNull(key)?.let {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(key)
            if (viewHolder is ImpressionTrackingViewHolder<*, *>) {
                viewHolder.getVisibleImpressions()?.forEach { impression ->
                    impressions.add(impression)
                }
            }
        }

        return impressions
    }
}
