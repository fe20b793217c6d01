/*
 * Shows a product offer activation card. The title font and the description color and font are set
 * once in the constructor, and each bind only replaces the description text, leaving the title
 * untouched. Impressions report the last bound item's id and analytics as a content feed item
 * view. create inflates Layouts.heroProductOfferActivation without attaching it and wraps it in
 * this holder.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting

import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle

import s7.Layouts

import x7.HeroProductOfferActivationBinding

class HeroProductOfferActivationViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.HeroProductOfferActivation, FeedListener>(itemView) {

    private val binding = HeroProductOfferActivationBinding.bind(itemView)

    /**
     * This is the same view as binding.description, so it carries the styling from init and is
     * exposed to tests to check the bound text.
     */
    @VisibleForTesting
    val descriptionText = binding.description

    init {
        binding.title.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.description.setTextColor { darkGray }
        binding.description.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    /**
     * Returns null until bind has been called, otherwise a single impression for the last bound
     * item.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.run {
            listOf(
                ImpressionMetadata(
                    id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    analytics
                )
            )
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.HeroProductOfferActivation, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        descriptionText.text = wrapperItem.item.description
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): HeroProductOfferActivationViewHolder {
            val view = layoutInflater.inflate(Layouts.heroProductOfferActivation, parent, false)
            return HeroProductOfferActivationViewHolder(view)
        }
    }
}
