/*
 * Shows up to the style's maximum number of offer items in a RecyclerView, using a layout chosen
 * by the widget style. Callers push new data through update, which replaces the list and redraws
 * everything. getItemViewType keys each item by its runtime class, onCreateViewHolder always
 * builds an activation holder for the style, and onBindViewHolder fills it only for activation
 * items, hiding the bottom divider on the final row.
 */
package com.solsaren.poweredby.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.widget.BaseWidgetItemViewHolder.OfferItemActivationViewHolder
import dosh.core.model.OffersWidgetItem

internal class OffersWidgetAdapter(
    // Style.HorizontalList, Style.VerticalList, Style.Grid
    private val widgetStyle: Style,
    private val offerWidgetListener: OfferWidgetListener
) : RecyclerView.Adapter<BaseWidgetItemViewHolder>() {
    /**
     * Backing list owned by the adapter; only update replaces its contents.
     */
    private val offers = mutableListOf<OffersWidgetItem>()

    init {
        setHasStableIds(false)
    }

    /**
     * The as? cast makes this a no-op when the holder is not an activation holder.
     */
    private fun bindOfferWidgetItemActivation(
        holder: BaseWidgetItemViewHolder,
        offersWidgetItem: OffersWidgetItem.OffersWidgetItemActivation,
        hideBottomDivider: Boolean
    ) {
        (holder as? BaseWidgetItemViewHolder.OfferItemActivationViewHolder)?.bind(
            offersWidgetItem,
            hideBottomDivider
        )
    }

    override fun getItemCount(): Int = offers.size

    override fun getItemViewType(position: Int): Int {
        val contentItem = offers[position]

        // Items of the same subclass share a view type, so holders can be recycled between them.
        return contentItem::class.java.hashCode()
    }

    /*
    ** Clears the adapter's array list and re-populates it with the latest batch of fetched offers(),
    ** limited to the style's maximum number of items.
    */
    fun update(offers: List<OffersWidgetItem>?) {
        // A null list leaves the current items and display untouched. For example, if maxItems
        // were 3, five offers would show only the first three.
        offers?.let {
            this.offers.clear()
            this.offers += it.take(widgetStyle.maxItems)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseWidgetItemViewHolder, position: Int) {
        // With three items, only position 2 hides its bottom divider.
        val last = itemCount - 1
        val isLastOne = position == last

        when (val offersWidgetItem = offers[position]) {
            is OffersWidgetItem.OffersWidgetItemActivation -> {
                bindOfferWidgetItemActivation(holder, offersWidgetItem, isLastOne)
            }
            else -> {
                // No-op
            }
        }
    }

    /*
    ** Each item in the Recycler View can look different based upon what style we want the widget to
    ** appear.
    */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWidgetItemViewHolder {
        // viewType is not consulted: every style builds an OfferItemActivationViewHolder, and only
        // the layout and spacing differ.
        val inflater = LayoutInflater.from(parent.context)

        return when (widgetStyle) {
            Style.HorizontalList -> {
                val view = inflater.inflate(R.layout.offer_widget_item_compact, parent, false)
                // The cast relies on the inflated params supporting margins; width wraps the
                // content so cards line up in a row, each with a 16dp end margin.
                view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginEnd = 16.dp
                }

                OfferItemActivationViewHolder(view, offerWidgetListener)
            }
            Style.VerticalList -> {
                val view = inflater.inflate(R.layout.offer_widget_item_medium, parent, false)

                OfferItemActivationViewHolder(view, offerWidgetListener)
            }
            Style.Grid -> {
                val view = inflater.inflate(R.layout.offer_widget_item_compact, parent, false)
                // Only the top padding changes, to 16dp, keeping the layout's other paddings.
                view.setPadding(
                    view.paddingLeft,
                    16.dp,
                    view.paddingRight,
                    view.paddingBottom
                )

                OfferItemActivationViewHolder(view, offerWidgetListener)
            }
        }
    }
}
