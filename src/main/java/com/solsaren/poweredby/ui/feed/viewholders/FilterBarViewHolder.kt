/*
 * Renders the filter bar header as a wrapping flexbox. It holds a title button that opens the
 * show-by options, plus one removable chip for each selected option. Each bind first removes every
 * flexbox child except the first, then inflates fresh chips, so rebinding never stacks chips from
 * an earlier item. Tapping a chip removes it from the layout at once and tells the FeedListener
 * which selector and option to clear. The header reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R
import x7.FilterBarBinding

internal class FilterBarViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.FilterBarItem, FeedListener>(itemView) {

    private val binding = FilterBarBinding.bind(itemView)
    private val flexboxLayout: FlexboxLayout = binding.flexboxLayout
    private val filterBarButton: TextView = binding.filterBarButton

    /**
     * The button background and typeface do not depend on the bound item, so they are set once per
     * holder.
     */
    init {
        filterBarButton.background = PoweredByDoshIconFactory.getFilterBarShowByButtonBackground(filterBarButton.context)
        filterBarButton.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    override fun bind(wrapperItem: FeedItemWrapper.HeaderItem.FilterBarItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // Wrapping lets chips flow onto further lines instead of overflowing a single row.
        flexboxLayout.flexWrap = FlexWrap.WRAP

        val filterBar = wrapperItem.headerItem.filterBar
        filterBarButton.apply {
            text = filterBar.title
            setOnClickListener {
                listener.onFilterBarButtonClicked(filterBar.showByOptions)
            }
            makeItFocusable(false)
        }

        // Removes from the end so the indices stay valid, and keeps only the first child. For
        // example, with four children, three removals leave one.
        while (flexboxLayout.childCount > 1) {
            flexboxLayout.removeViewAt(flexboxLayout.childCount - 1)
        }

        // A null selectedOptions adds no chips. Each chip is inflated against the flexbox for its
        // layout params but is attached only by addView below.
        filterBar.selectedOptions?.forEach { option ->
            val optionButtonLayout =
                LayoutInflater.from(itemView.context).inflate(
                    R.layout.item_filter_bar_option,
                    flexboxLayout,
                    false
                )
            val optionButton = optionButtonLayout.findViewById<TextView>(R.id.filterBarOptionButton)

            // If the inflated layout lacks filterBarOptionButton, the chip is still added but has
            // no text or click handling.
            optionButton?.apply {
                text = option.title
                setOnClickListener {
                    // The chip is removed from the layout before the listener is called, so it
                    // disappears without waiting for a rebind.
                    flexboxLayout.removeView(optionButtonLayout)
                    listener.onFilterBarRemoveButtonClicked(option.selectorId, option.id)
                }

                makeItFocusable()
                setTypeface(PoweredByDoshFontStyle.Regular)
            }
            flexboxLayout.addView(optionButtonLayout)
        }
    }

    /**
     * The filter bar contributes no impression events.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return null
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FilterBarViewHolder {
            val itemView = layoutInflater.inflate(R.layout.item_filter_bar, parent, false)
            return FilterBarViewHolder(itemView)
        }
    }
}
