package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelper
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import dosh.core.ui.common.adapter.GenericViewHolder

/** A brand's row of a list section: the helper's logo, title, cash back and pills; a tap follows its action. */
class BrandInfoViewHolder(private val helper: BrandInfoViewHolderHelper) :
    GenericViewHolder<FeedItemWrapper.BrandInfo, FeedListener>(helper.itemView) {

    override fun bind(wrapperItem: FeedItemWrapper.BrandInfo, listener: FeedListener) {
        helper.bind(wrapperItem)
        itemView.setOnClickListener { listener.onFeedItemActionClicked(wrapperItem.item.action, wrapperItem.item.analytics) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BrandInfoViewHolder =
            BrandInfoViewHolder(BrandInfoViewHolderHelper(layoutInflater, parent))
    }
}
