/*
 * Supplies impression metadata for one adapter position by asking the bound view holder which of
 * its impressions are visible.
 */
package com.solsaren.poweredby.ui.feed

import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata
import dosh.core.ui.common.Differentiator
import dosh.core.ui.common.adapter.GenericAdapter

class FeedImpressionExtractor(
    private val recyclerView: RecyclerView,
    private val adapter: GenericAdapter<*, *>,
) : RecyclerViewImpressionExtractor<Int> {

    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> {
        return ArrayList<ImpressionMetadata>().also { list ->
            if (adapter.items.getOrNull(key) !is Differentiator) {
                return@also
            }
            // Returns null when no holder is laid out at that position, which also gives an empty
            // list.
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(key)
            // Holders that do not track impressions contribute nothing.
            val visibleItems = (viewHolder as? ImpressionTrackingViewHolder<*, *>)
                ?.getVisibleImpressions()
            if (visibleItems != null) {
                list.addAll(visibleItems)
            }
        }
    }
}
