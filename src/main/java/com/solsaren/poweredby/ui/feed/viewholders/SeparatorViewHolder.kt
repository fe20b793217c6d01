/*
 * Shows a separator row in the feed that focus cannot land on. Bind hands the item's separator
 * data to the bindSeparator extension on the bound separator view, and the holder reports no
 * impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.bindSeparator
import com.solsaren.poweredby.ui.common.extensions.makeItUnfocusable
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import s7.R
import x7.SeparatorBinding

internal class SeparatorViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.Separator, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SeparatorViewHolder {
            val view = layoutInflater.inflate(R.layout.separator, parent, false)
            return SeparatorViewHolder(view)
        }
    }

    private val binding = SeparatorBinding.bind(itemView)
    private val separator = binding.separator

    init {
        // This is done once in init because focusability does not depend on which item is bound,
        // so focus navigation passes over separator rows for every bind.
        itemView.makeItUnfocusable()
    }

    override fun bind(wrapperItem: FeedItemWrapper.Separator, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        separator.bindSeparator(wrapperItem.separator)
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Null here means no impression metadata is tracked for separator rows, whatever item is
        // bound.
        return null
    }
}
