/*
 * Base view holder for feed rows that report impressions: bind remembers the last bound item so
 * subclasses can derive visible impression metadata from it.
 */
package com.solsaren.poweredby.ui.feed

import android.view.View
import dosh.cae.event.ImpressionMetadata
import dosh.cae.spec.generated.ContentFeedSpec
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

abstract class ImpressionTrackingViewHolder<WRAPPER, LISTENER : GenericListener<in WRAPPER>>(itemView: View) : GenericViewHolder<WRAPPER, LISTENER>(itemView) {

    /**
     * Null until the first bind, then replaced on each rebind with the newest item.
     */
    protected var lastWrapperItem: WRAPPER? = null

    override fun bind(wrapperItem: WRAPPER, listener: LISTENER) {
        super.bind(wrapperItem, listener)
        lastWrapperItem = wrapperItem
    }

    abstract fun getVisibleImpressions(): List<ImpressionMetadata>?

    companion object {
        val CONTENT_FEED_ITEM_VIEW_EVENT_NAME = ContentFeedSpec.ContentFeedItemViewed().name
    }
}
