package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import androidx.recyclerview.widget.LinearLayoutManager
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager

/**
 * The welcome offers' endless list: it holds several copies of the offers at each edge, and once
 * the list stops on a copy it jumps to the same offer among the real ones, at the same offset.
 */
object WelcomeOfferLoopHandler {
    fun getHandler(): (LoopRecyclerViewPager, LoopRecyclerViewPager.PagerAdapter<*, *>) -> Unit = { pager, adapter ->
        val layoutManager = pager.layoutManager as LinearLayoutManager
        val index = layoutManager.findFirstVisibleItemPosition()
        val first = adapter.extraItemsInEdges
        if (adapter.realItemCount > 0 && index >= 0 && (index < first || index >= first + adapter.realItemCount)) {
            val offset = layoutManager.findViewByPosition(index)?.top ?: 0
            layoutManager.scrollToPositionWithOffset(first + adapter.getRealPosition(index), offset)
        }
    }
}
