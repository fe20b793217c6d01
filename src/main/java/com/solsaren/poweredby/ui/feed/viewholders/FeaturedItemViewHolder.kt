/*
 * Wraps a FeaturedItemsView as a feed row. bind sets the row background and installs a view
 * listener that forwards clicks, boosts and visible-content changes to the FeedListener. It then
 * hands the section id, items and the shared FeedAdapter to the view. onStart starts auto-scroll,
 * while onStop and recycle both stop it, so a row that goes off screen or is recycled stops
 * scrolling. Impressions are whatever the view currently reports as visible.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemsView

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemFeaturedDetails

/**
 * View holder for displaying list of featured items inside a recycler view
 *
 * Will expects FeaturedItemsView as the view for this viewHolder
 *
 * Binding to this view holder will be handled by forwarding to the FeaturedItemsView.
 *
 * When started we will start auto scrolling the list if it is setup to do so.
 *
 */
internal class FeaturedItemViewHolder(itemView: View, private val feedAdapter: FeedAdapter) :
    ImpressionTrackingViewHolder<FeedItemWrapper.FeaturedItem, FeedListener>(itemView),
    ViewHolderLifeCycleListener {

    /**
     * The cast throws ClassCastException for any other view type; create always supplies a
     * FeaturedItemsView.
     */
    private val featuredItemsView = itemView as FeaturedItemsView

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return featuredItemsView.visibleImpressions
    }

    override fun onStart() {
        featuredItemsView.startAutoScroll()
    }

    override fun onStop() {
        featuredItemsView.stopAutoScroll()
    }

    /**
     * Stopping here as well as in onStop keeps a recycled row from scrolling while it waits to be
     * rebound.
     */
    override fun recycle() {
        super.recycle()
        featuredItemsView.stopAutoScroll()
    }

    override fun bind(wrapperItem: FeedItemWrapper.FeaturedItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // A missing background color falls back to 0, which gives a fully transparent
        // ColorDrawable.
        itemView.background = ColorDrawable(wrapperItem.backgroundColor?.color(itemView.context) ?: 0)
        featuredItemsView.apply {
            // The listener is replaced on every bind so its callbacks reach the FeedListener
            // passed to this bind, not one from an earlier item.
            this.listener = object : FeaturedItemsView.Listener {
                override fun onClicked(action: UrlAction?, analytics: List<Analytic>?) = listener.onFeedItemActionClicked(action, analytics)
                // Only cash-back details with non-null activationDetails reach listener.onBoost;
                // other detail types are silently ignored.
                override fun onBoost(item: SectionContentItem.ContentFeedItemFeatured) {
                    (item.details as? ContentFeedItemFeaturedDetails.CashBack)?.activationDetails?.let(listener::onBoost)
                }
                override fun onVisibleContentChanged(impressions: List<ImpressionMetadata>) = listener.onVisibleContentChanged(impressions)
            }
            autoScroll = wrapperItem.autoScroll
            bind(wrapperItem.sectionId, wrapperItem.items, this@FeaturedItemViewHolder.feedAdapter)
        }
    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            displaySize: SectionContentItem.ContentFeedItemFeatured.DisplaySize,
            feedAdapter: FeedAdapter
        ): FeaturedItemViewHolder {
            // Width always matches the parent. Height is 352dp for DEFAULT and 236dp for SHORT,
            // and the when covers both sizes.
            val itemView = FeaturedItemsView(layoutInflater.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    when (displaySize) {
                        SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT -> 352.dp
                        SectionContentItem.ContentFeedItemFeatured.DisplaySize.SHORT -> 236.dp
                    }
                )
            }
            return FeaturedItemViewHolder(itemView, feedAdapter)
        }
    }
}
