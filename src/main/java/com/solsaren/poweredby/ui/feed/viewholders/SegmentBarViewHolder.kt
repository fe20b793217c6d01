/*
 * Renders a segment-bar feed header as a row of tabs, one per segment, and reports one fixed
 * impression for it. The tab text color is set once at construction from the theme. Each bind
 * clears the tabs and rebuilds them from the item's segments, with each tab tagged by its segment
 * id. It then selects the segment matching the wrapper's selected id, attaches a
 * TabSelectionHandler built from the listener, and styles the dividers between tabs.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.google.android.material.tabs.TabLayout
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import s7.R
import x7.SegmentBarBinding

internal class SegmentBarViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.SegmentBarItem, FeedListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SegmentBarViewHolder {
            val itemView = layoutInflater.inflate(R.layout.segment_bar, parent, false)
            return SegmentBarViewHolder(itemView)
        }
    }

    private val binding = SegmentBarBinding.bind(itemView)

    init {
        // Normal and selected text both use the theme's dark text color, so a selected tab is not
        // marked by text color.
        val iconColor = PoweredByDoshTheme.getPoweredByDoshTheme(binding.root.context).palette.darkText.nativeColor
        binding.segmentTabLayout.setTabTextColors(iconColor, iconColor)
    }

    override fun bind(wrapperItem: FeedItemWrapper.HeaderItem.SegmentBarItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Clearing first keeps a recycled holder from piling up tabs left over from an earlier
        // bind.
        binding.segmentTabLayout.removeAllTabs()
        wrapperItem.headerItem.segments.forEach {
            val tab = binding.segmentTabLayout.newTab().setText(it.title).setTag(it.id)
            tab.view.makeItFocusable()
            // The second child of the tab view holds the title text
            (tab.view.getChildAt(1) as? TextView)?.setTypeface(PoweredByDoshFontStyle.Bold)
            binding.segmentTabLayout.addTab(tab)
            // TabLayout's addTab selects the first tab added to an empty layout, so if no id
            // matches, the first segment stays selected.
            if (it.id == wrapperItem.selectedSegmentId) {
                tab.select()
            }
        }
        // This is attached after the loop, so this bind's own tab selections happen before the new
        // handler is in place.
        binding.segmentTabLayout.setOnTabSelectedListener(TabSelectionHandler(listener))

        showDividerBetweenTabs(binding.segmentTabLayout)
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // This is null until a header item has been bound. After that it is always the single
        // "segment-bar" impression, whatever the segments are.
        return lastWrapperItem?.headerItem?.let {
            listOf(ImpressionMetadata("segment-bar", CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, null))
        }
    }

    private fun showDividerBetweenTabs(tabLayout: TabLayout) {
        // The first child is expected to be the LinearLayout strip that holds the tab views. If it
        // is anything else, no divider is styled.
        val viewGroup = tabLayout.getChildAt(0) as? LinearLayout ?: return
        viewGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The divider is a 2dp light gray rounded square. It is drawn only between tabs, not at
        // the ends, and is inset 10dp at top and bottom by dividerPadding.
        val drawable = GradientDrawable().apply {
            cornerRadius = 1.dp.toFloat()
            setColor(Color.LTGRAY)
            setSize(
                2.dp,
                2.dp
            )
        }
        viewGroup.dividerPadding = 10.dp
        viewGroup.dividerDrawable = drawable
    }
}
