/*
 * Renders an empty spacer row whose colour and height come from a SectionMargin wrapper, and
 * reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.makeItUnfocusable
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

import s7.R

import x7.SectionMarginBinding

class SectionMarginViewHolder(
        itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionMargin, FeedListener>(itemView) {
    private val binding = SectionMarginBinding.bind(itemView)

    init {
        itemView.makeItUnfocusable()
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionMargin, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // A new drawable is made on each bind; a missing backgroundColor falls back to
        // transparent, so the row shows whatever lies behind it.
        itemView.background = ColorDrawable(wrapperItem.backgroundColor?.color(itemView.context) ?: Color.TRANSPARENT)
        // size is written as-is into the layout height, which Android reads as pixels; no dp
        // conversion happens here.
        binding.root.layoutParams.height = wrapperItem.size
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // A spacer carries no content, so nothing is reported even while the row is on screen.
        return null
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
                SectionMarginViewHolder(
                        layoutInflater.inflate(R.layout.section_margin, parent, false)
                )
    }
}
