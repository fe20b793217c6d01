/*
 * Binds a travel destination card: a title, a subtitle, a lock overlay, an image loaded with Glide
 * and a tap action. Impressions are reported from the last bound wrapper, so they match whatever
 * item the holder currently shows. A tap passes the item's action and analytics to
 * listener.onFeedItemActionClicked.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

import x7.TravelDestinationItemBinding

import s7.R

class TravelDestinationViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.TravelDestination, FeedListener>(
        itemView
    ) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): TravelDestinationViewHolder {
            return TravelDestinationViewHolder(
                layoutInflater.inflate(
                    R.layout.travel_destination_item,
                    parent,
                    false
                )
            )
        }
    }

    private val binding = TravelDestinationItemBinding.bind(itemView)

    /**
     * Returns a single metadata entry holding the item's id and analytics, or null when no item
     * has been bound yet.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics
                )
            )
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.TravelDestination, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        binding.title.text = wrapperItem.item.title
        binding.subTitle.text = wrapperItem.item.subtitle
        // A locked item shows the overlay in place of the subtitle, and an unlocked one shows the
        // reverse. Both branches set both views so a recycled holder is always fully reset.
        if (wrapperItem.locked) {
            binding.lockedView.visible()
            binding.subTitle.gone()
        } else {
            binding.lockedView.gone()
            binding.subTitle.visible()
        }

        binding.image.setAccessibilityText(
            wrapperItem.item.cardImage.accessibilityText
        )

        // Glide is scoped to the image view, and loading into the same view replaces any earlier
        // request from a recycled bind. The scale mode comes from the item's card image.
        Glide.with(binding.image)
            .load(wrapperItem.item.cardImage.url)
            .apply(RequestOptions().setScaleMode(wrapperItem.item.cardImage.scalingMode))
            .into(binding.image)


        // The action is captured at bind time, and the analytics are read from the same wrapper
        // when the card is tapped.
        val action = wrapperItem.item.action
        binding.root.setOnClickListener {
            listener.onFeedItemActionClicked(action, wrapperItem.item.analytics)
        }
    }

}
