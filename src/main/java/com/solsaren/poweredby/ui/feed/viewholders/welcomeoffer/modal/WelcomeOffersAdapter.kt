/*
 * Feeds welcome offer items to a looping pager and reports impression data for each page. Each
 * wrapper class maps to a view holder factory, and Item is the only class registered.
 * getTrackingInfo returns one impression entry for an Item page and an empty list for any other
 * position. Listener gives click handling a default that does nothing.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

internal class WelcomeOffersAdapter(
    context: Context,
    listener: Listener,
) : LoopRecyclerViewPager.PagerAdapter<WelcomeOfferItemWrapper, GenericListener<WelcomeOfferItemWrapper>>(
    context,
    listener
),
    RecyclerViewImpressionExtractor<Int> {
    /**
     * Wrapper types missing from this map have no view holder creator.
     */
    override fun getViewHolderCreators() = hashMapOf<Class<out WelcomeOfferItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>>().apply {
        put(WelcomeOfferItemWrapper.Item::class.java) { parent -> WelcomeOfferBrandViewHolder.create(layoutInflater, parent) }
    }

    override fun getTrackingInfo(position: Int): List<ImpressionMetadata> {
        val trackable = mutableListOf<ImpressionMetadata>()
        // An out-of-range position or a non-Item wrapper returns the empty list.
        val item =
            (items.getOrNull(position) as? WelcomeOfferItemWrapper.Item)?.item ?: return trackable

        trackable.add(
            ImpressionMetadata(
                item.id,
                ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                item.analytics
            )
        )
        return trackable
    }

    interface Listener : GenericListener<WelcomeOfferItemWrapper> {
        /**
         * Because of this empty default, implementers may skip overriding the click callback.
         */
        override fun onItemClicked(wrapperItem: WelcomeOfferItemWrapper) {}
    }
}
