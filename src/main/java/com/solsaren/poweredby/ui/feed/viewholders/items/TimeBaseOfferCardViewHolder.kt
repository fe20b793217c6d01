/*
 * Binds a time-based offer card by handing the wrapper to a CardItemView that is built in code
 * rather than inflated. This holder manages only the row click, wiring it to the item's action
 * when one exists. Impressions report one view event for the bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.viewholders.CardItemView
import dosh.cae.event.ImpressionMetadata

class TimeBaseOfferCardViewHolder(itemView: CardItemView) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.TimeBasedCard, FeedListener>(itemView) {

    /**
     * Keeps the constructor's CardItemView type, because the base class's itemView is a plain View
     * without the card's bind.
     */
    private val cardItemView = itemView

    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let {
        listOf(
            ImpressionMetadata(
                it.id,
                CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                it.analytics
            )
        )
    }

    /**
     * Click handling is set before the card renders; cardItemView.bind receives the whole wrapper,
     * not just the item.
     */
    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.TimeBasedCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        wrapperItem.item.let { item ->
            item.action?.let { action ->
                itemView.setOnClickListener {
                    listener.onFeedItemActionClicked(action, item.analytics)
                }
            } ?: itemView.setOnClickListener(null)
        }

        cardItemView.bind(wrapperItem)
    }

    companion object {
        /**
         * The inflater supplies only the context, and no parent is needed because the card view is
         * constructed directly.
         */
        fun create(layoutInflater: LayoutInflater): TimeBaseOfferCardViewHolder {
            return TimeBaseOfferCardViewHolder(CardItemView(layoutInflater.context))
        }
    }
}
