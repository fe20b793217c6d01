/*
 * Wraps a CardItemView built in code rather than inflated, and hands that view the item, its flags
 * and the listener to display. The holder itself adds only the base binding and one content-feed
 * view impression per bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardItemView
import dosh.cae.event.ImpressionMetadata

internal class CardViewHolder(itemView: CardItemView) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.Card, FeedListener>(
    itemView
) {

    /**
     * Keeping the field typed as CardItemView lets bind call that view's bind without casting
     * itemView.
     */
    private val cardItemView = itemView

    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let { listOf(ImpressionMetadata(
        it.id,
        CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
        null,
        it.analytics
    )) }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.Card, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // The instant-offers icon flag and the lock state come from the wrapper, so the same card
        // item can look different depending on how it was wrapped.
        cardItemView.bind(wrapperItem.item, wrapperItem.instantOffersIconFeatureAllowed, wrapperItem.locked, listener)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater): CardViewHolder {
            // The view is created from the inflater's context with no parent, so no layout
            // parameters are applied here.
            val view = CardItemView(layoutInflater.context)
            return CardViewHolder(
                view
            )
        }
    }
}
