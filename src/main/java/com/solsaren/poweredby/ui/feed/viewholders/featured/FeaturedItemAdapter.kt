/*
 * Pager adapter for featured feed items. It picks a callout view holder for each wrapper subclass
 * and gives impression data by position. Both wrapper subclasses build a
 * FeaturedItemCalloutViewHolder and differ only in callout type, NORMAL or RESPONSIVE.
 * getTrackingInfo treats its key as an index into items and reports the item with the shared
 * content feed view event name.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

class FeaturedItemAdapter(
    context: Context,
    listener: Listener,
) : LoopRecyclerViewPager.PagerAdapter<FeaturedItemWrapper, GenericListener<FeaturedItemWrapper>>(context, listener),
    RecyclerViewImpressionExtractor<Int> {

    /**
     * Looked up by the wrapper's runtime class. Only Item and ItemResponsiveBackground have
     * entries, so any other FeaturedItemWrapper subclass has no creator here.
     */
    override fun getViewHolderCreators(): Map<Class<out FeaturedItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>> = hashMapOf(
        FeaturedItemWrapper.Item::class.java to { parent: ViewGroup ->
            FeaturedItemCalloutViewHolder.create(layoutInflater, FeaturedItemCalloutViewHolder.CalloutType.NORMAL, parent)
        },
        FeaturedItemWrapper.ItemResponsiveBackground::class.java to { parent: ViewGroup ->
            FeaturedItemCalloutViewHolder.create(layoutInflater, FeaturedItemCalloutViewHolder.CalloutType.RESPONSIVE, parent)
        },
    )

    override fun getTrackingInfo(key: Int): List<ImpressionMetadata> {
        val list = mutableListOf<ImpressionMetadata>()
        // getOrNull turns an out-of-range key into an empty list instead of an exception. For
        // example, key 5 with three items gives no metadata.
        items.getOrNull(key)?.item?.let { item ->
            list.add(
                ImpressionMetadata(
                    item.id,
                    ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics,
                ),
            )
        }
        return list
    }

    interface Listener : GenericListener<FeaturedItemWrapper> {
        fun onClicked(action: UrlAction?, analytics: List<Analytic>?)
        fun onBoost(item: SectionContentItem.ContentFeedItemFeatured)
        /**
         * Default no-op, so implementers only have to supply onClicked and onBoost.
         */
        override fun onItemClicked(wrapperItem: FeaturedItemWrapper) {}
    }
}
