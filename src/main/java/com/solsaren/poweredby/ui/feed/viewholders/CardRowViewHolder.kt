/*
 * Shows up to two feed cards side by side in one row and reports an impression for each card that
 * is present. bind hands the wrapper to the base class first, then passes the shared icon flag,
 * lock state and listener to each CardItemView. getVisibleImpressions later reads the base class's
 * lastWrapperItem to build the view events.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import s7.m_2
import x7.CardRowBinding

internal class CardRowViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.CardRow, FeedListener>(itemView) {

    private val binding = CardRowBinding.bind(itemView)

    private val leftCardItemView: CardItemView = binding.leftCardItemView
    private val rightCardItemView: CardItemView = binding.rightCardItemView

    /**
     * Yields zero, one or two entries: none while lastWrapperItem is null, otherwise one per
     * non-null card, each with that card's id and analytics and null as the third argument.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata> = mutableListOf<ImpressionMetadata>().apply {
        lastWrapperItem?.left?.let { add(ImpressionMetadata(it.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics)) }
        lastWrapperItem?.right?.let { add(ImpressionMetadata(it.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics)) }
    }

    override fun bind(wrapperItem: FeedItemWrapper.CardRow, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        leftCardItemView.bind(wrapperItem.left, wrapperItem.instantOffersIconFeatureAllowed, wrapperItem.locked, listener)
        // A missing right card makes its view invisible rather than gone, so the right slot keeps
        // its layout space in the row.
        wrapperItem.right?.let {
            rightCardItemView.visible()
            rightCardItemView.bind(it, wrapperItem.instantOffersIconFeatureAllowed, wrapperItem.locked, listener)
        } ?: run { rightCardItemView.invisible() }
    }

    companion object {
        /**
         * Inflates without attaching to parent, because RecyclerView attaches the holder's view
         * itself.
         */
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ) : CardRowViewHolder = layoutInflater.inflate(m_2.h0, parent, false).let { CardRowViewHolder(it) }
    }
}
