/*
 * Renders one feed item's HTML text in a styled text view and reports a view impression for it.
 * The constructor sets the dark text color and a regular typeface. Each bind then applies a size
 * and weight chosen by a build flag and sets the text.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.setHTMLText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.BuildConfig
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import x7.HtmlTextBinding

internal class HTMLTextViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.HTMLText, FeedListener>(itemView) {
    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): HTMLTextViewHolder {
            val view = layoutInflater.inflate(R.layout.feed_item_html_text, parent, false)
            return HTMLTextViewHolder(view)
        }
    }

    private val binding = HtmlTextBinding.bind(itemView)

    private val htmlText = binding.htmlText

    init {
        // The color is set only once here. setupStyle does not touch it, so it holds across
        // rebinds.
        htmlText.setTextColor { darkText }
        htmlText.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    /**
     * Sizes are in sp, the unit the textSize property takes: 15 with the regular face when
     * BuildConfig.IS_SDK is true, 12 with the medium face otherwise. Because this runs on every
     * bind, it overrides the typeface set in init.
     */
    private fun setupStyle() {
        if (BuildConfig.IS_SDK) {
            htmlText.textSize = 15f
            htmlText.setTypeface(PoweredByDoshFontStyle.Regular)
        } else {
            htmlText.textSize = 12f
            htmlText.setTypeface(PoweredByDoshFontStyle.Medium)
        }
    }

    /**
     * Returns one impression per item, keyed by its id. Returns null while no wrapper item or item
     * is held.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics,
                ),
            )
        }
    }

    override fun bind(
        wrapperItem: FeedItemWrapper.HTMLText,
        listener: FeedListener,
    ) {
        super.bind(wrapperItem, listener)
        setupStyle()
        val item = wrapperItem.item
        // Replaces whatever text the reused view showed with this item's HTML content.
        htmlText.setHTMLText(item.htmlText)
    }
}
