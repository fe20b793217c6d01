/*
 * Holds the divider row placed between filter groups; it only inflates its layout and binds no
 * data.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.feed.filter.FeedFilterItemWrapper
import com.solsaren.poweredby.ui.feed.filter.FeedFilterListener
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R

internal class FeedFilterDividerViewHolder(itemView: View) :
    GenericViewHolder<FeedFilterItemWrapper.Divider, FeedFilterListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            FeedFilterDividerViewHolder(
                layoutInflater.inflate(R.layout.feed_filter_divider, parent, false)
            )
    }
}
