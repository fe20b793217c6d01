/*
 * Feeds a RecyclerView with the inline header rows of the feed: a margin spacer, the search bar,
 * the segment bar and the filter bar. It builds one view holder type per item class and forwards
 * events to the shared FeedListener. After the base class binds each holder, the adapter removes
 * that holder's vertical padding and margins, so the rows sit flush against each other.
 */
package com.solsaren.poweredby.ui.feed.inline

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.updateMargin
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.viewholders.FilterBarViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.InlineHeaderMarginViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SearchItemViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.SegmentBarViewHolder
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

internal class InlineHeaderFeedAdapter(
    context: Context,
    listener: FeedListener
) : GenericAdapter<FeedItemWrapper, FeedListener>(context, listener) {

    /**
     * Each key is a concrete item class, and each value is a factory that inflates that class's
     * holder into the given parent using the base adapter's layoutInflater. An item class that is
     * not listed here has no creator.
     */
    override fun getViewHolderCreators(): Map<Class<out FeedItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>> {
        return hashMapOf(
            FeedItemWrapper.HeaderItem.InlineHeaderMargin::class.java to { parent: ViewGroup ->
                InlineHeaderMarginViewHolder.create(layoutInflater, parent)
            },
            FeedItemWrapper.HeaderItem.SearchBarItem::class.java to { parent: ViewGroup ->
                SearchItemViewHolder.create(layoutInflater, parent)
            },
            FeedItemWrapper.HeaderItem.SegmentBarItem::class.java to { parent: ViewGroup ->
                SegmentBarViewHolder.create(layoutInflater, parent)
            },
            FeedItemWrapper.HeaderItem.FilterBarItem::class.java to { parent: ViewGroup ->
                FilterBarViewHolder.create(layoutInflater, parent)
            }
        )
    }

    override fun onBindViewHolder(holder: GenericViewHolder<FeedItemWrapper, FeedListener>, position: Int) {
        // The base bind runs first, so the spacing reset below overrides any vertical spacing that
        // the base bind or the holder's layout applied.
        super.onBindViewHolder(holder, position)
        // Inline header items are stacked without any vertical spacing
        holder.itemView.setPadding(
            holder.itemView.paddingLeft,
            0,
            holder.itemView.paddingRight,
            0
        )
        holder.itemView.updateMargin(top = 0, bottom = 0)
    }
}
