/*
 * Displays a settings row with a bold title and an optional regular-weight subtitle. A tap
 * anywhere on the row goes to the listener as a deep-link action. Fonts are applied once at
 * construction. Bind fills in the text and the click handler for the current item, and the
 * impressions report the item's id and analytics.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.SettingBinding

internal class SettingViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SettingRow, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SettingViewHolder {
            val view = layoutInflater.inflate(R.layout.setting, parent, false)
            return SettingViewHolder(view)
        }
    }

    private val binding = SettingBinding.bind(itemView)

    init {
        binding.title.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.subtitle.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    override fun bind(wrapperItem: FeedItemWrapper.SettingRow, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        binding.title.text = wrapperItem.item.title
        // A null subtitle hides the field instead of leaving old text in it. This way a recycled
        // row never shows the previous item's subtitle.
        wrapperItem.item.subtitle?.let {
            binding.subtitle.text = it
            binding.subtitle.visible()
        } ?: binding.subtitle.gone()

        // The click listener is replaced on every bind, so a tap always uses the url action of the
        // item bound last.
        itemView.setOnClickListener { listener.onDeepLinkAction(wrapperItem.item.urlAction) }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // This is null until an item has been bound. After that it is one impression keyed by the
        // setting's id, carrying that setting's analytics.
        return lastWrapperItem?.item?.let {
            listOf(ImpressionMetadata(it.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics))
        }
    }
}
