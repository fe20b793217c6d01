/*
 * Binds a feed row showing a single remote image. The vertical padding comes from the wrapper, the
 * icon is loaded with Glide using the item's scaling mode, and a tap sends the item's action and
 * analytics to the listener. One content-feed view impression is reported per bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import s7.m_2
import x7.CardImageBinding

internal class CardImageViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.CardImage, FeedListener>(itemView) {

    private val binding = CardImageBinding.bind(itemView)

    private val container = binding.container
    private val iconView = binding.icon

    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let { listOf(ImpressionMetadata(
        it.id,
        CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
        null,
        it.analytics
    )) }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.CardImage, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Only top and bottom change here, because updatePadding keeps the existing left and right
        // padding. For example, a verticalPadding of 8 gives 8 pixels above and below the image.
        container.updatePadding(top = wrapperItem.verticalPadding, bottom = wrapperItem.verticalPadding)

        val item = wrapperItem.item
        // The Glide request uses the view's context, and loading into iconView replaces any
        // earlier request aimed at that view, so a recycled row does not show a stale image once
        // the new load completes.
        Glide.with(itemView.context).load(item.icon.url).apply(
            RequestOptions().setScaleMode(item.icon.scalingMode)
        ).into(iconView)

        // The lambda captures this bind's item, so a tap on a recycled holder reports the item
        // most recently bound.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(item.action, item.analytics)
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CardImageViewHolder {
            val view = layoutInflater.inflate(m_2.m0, parent, false)
            return CardImageViewHolder(view)
        }
    }
}
