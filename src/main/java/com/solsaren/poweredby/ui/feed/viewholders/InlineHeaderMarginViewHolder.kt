/*
 * Supplies a feed row that inflates the inline_header_margin layout and binds nothing of its own,
 * so the row shows only what that layout defines.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

import s7.R

class InlineHeaderMarginViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.InlineHeaderMargin, FeedListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): InlineHeaderMarginViewHolder {
            // Passing false for attachToRoot lets parent supply layout params while leaving the
            // adding of the view to the list.
            val view = layoutInflater.inflate(R.layout.inline_header_margin, parent, false)
            return InlineHeaderMarginViewHolder(view)
        }
    }
    /**
     * The row has no content, so it reports no impression metadata.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null
}
