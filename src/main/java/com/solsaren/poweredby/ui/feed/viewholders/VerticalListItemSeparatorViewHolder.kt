/*
 * Provides a thin horizontal divider between vertical feed items, built in code rather than
 * inflated. It is a full-width view 1.dp tall with a colored background and equal start and end
 * margins. It is made unfocusable once and reports no impressions. It keeps the base class's bind,
 * since it shows no item data.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.makeItUnfocusable
import com.solsaren.poweredby.ui.common.extensions.updateMargin
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata

import s7.h_2 as ColorRes
import s7.i_2 as DimenRes

/**
 * A vertical list separator
 */
class VerticalListItemSeparatorViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.Loading, FeedListener>(itemView) {

    init {
        // Done once at construction, because nothing about this view changes between binds.
        itemView.makeItUnfocusable()
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Dividers carry no content, so they add nothing to impression tracking.
        return null
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): VerticalListItemSeparatorViewHolder {
            // create this view by hand instead of defining it in an .xml file

            // create the view
            val view = View(parent.context)

            // style the view
            view.background = ColorDrawable(ResourcesCompat.getColor(parent.resources, ColorRes.i, view.resources.newTheme()))
            // The view takes the full parent width, and its height of 1.dp is the line's
            // thickness.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp)
            // The same dimension sets both the start and end insets, so the line sits centered
            // with equal gaps on each side.
            val margin = view.resources.getDimensionPixelSize(DimenRes.g)
            view.updateMargin(
                start = margin,
                end = margin
            )

            return VerticalListItemSeparatorViewHolder(view)
        }
    }
}
