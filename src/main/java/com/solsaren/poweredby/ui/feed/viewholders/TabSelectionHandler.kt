package com.solsaren.poweredby.ui.feed.viewholders

import com.google.android.material.tabs.TabLayout
import com.solsaren.poweredby.ui.feed.FeedListener

/** Hands the feed listener the id (the tab's tag) of the segment the user picks. */
internal class TabSelectionHandler(private val listener: FeedListener) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        listener.onSegmentControlClicked(tab.tag as? String)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
