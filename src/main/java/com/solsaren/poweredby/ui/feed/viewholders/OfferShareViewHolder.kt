/*
 * Shows a share button for an offer-share feed item and reports a single impression for it. bind
 * sets the button label and routes the share click to the FeedListener with the item.
 * getVisibleImpressions builds the impression from lastWrapperItem.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.ShareButton
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

import s7.Layouts

import x7.OfferShareBinding

class OfferShareViewHolder(itemView: View):
    ImpressionTrackingViewHolder<FeedItemWrapper.OfferShare, FeedListener>(itemView) {

    private val binding = OfferShareBinding.bind(itemView)
    private val shareButton: ShareButton = binding.shareButton

    /**
     * Returns null rather than an empty list when no item is available.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? =
        lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    it.analytics
                )
            )
        }

    override fun bind(wrapperItem: FeedItemWrapper.OfferShare, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        wrapperItem.item.let { item ->
            shareButton.updateShareButtonText(item.buttonTitle.orEmpty())
            shareButton.setOnShareButtonClickListener { listener.onShareClicked(item) }
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferShareViewHolder {
            val view = layoutInflater.inflate(Layouts.z0, parent, false)
            return OfferShareViewHolder(view)
        }
    }
}
