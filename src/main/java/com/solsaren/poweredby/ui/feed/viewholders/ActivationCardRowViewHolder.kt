/*
 * Renders a horizontal row of activation cards in a LinearLayout item view and reuses child views
 * across binds. bind first removes surplus children. It then resets layout params on existing
 * children, or adds new ActivationCardView children, so there is one child per card. Finally it
 * binds each child with tap handlers that send the card's action and analytics to the feed
 * listener. Impressions are reported per card from the last bound row.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.offers.ActivationCardView

import dosh.cae.event.ImpressionMetadata

import s7.R

internal class ActivationCardRowViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.ActivationCardRow, FeedListener>(itemView) {

    /**
     * The inflated root must be a LinearLayout, or this cast throws.
     */
    private val container: LinearLayout = itemView as LinearLayout

    override fun bind(wrapperItem: FeedItemWrapper.ActivationCardRow, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // Card views are added or removed on each bind so the child count matches the row's items,
        // and the spacing of every card is set again.
        if (container.childCount > wrapperItem.items.size) {
            // Removes children from index items.size onward; e.g. 5 children and 3 items removes 2
            // starting at index 3.
            container.removeViews(wrapperItem.items.size, container.childCount - wrapperItem.items.size)
        }
        wrapperItem.items.forEachIndexed { index, _ ->
            val params = LinearLayout.LayoutParams(ActivationCardView.COLUMN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Only cards after the first get a start margin; a spacing of 16 gives margins 0, 16,
            // 16 for three cards.
            if (index > 0) {
                params.setMarginStart(wrapperItem.columnSpacing)
            }

            if (index < container.childCount) {
                container.getChildAt(index).layoutParams = params
            } else {
                val activationCardView = ActivationCardView(container.context)
                container.addView(activationCardView, params)
            }
        }

        // After the steps above the child count equals items.size, so items[index] stays in range;
        // every child must be an ActivationCardView for the cast.
        repeat(container.childCount) { index ->
            val activationCardView = container.getChildAt(index) as ActivationCardView
            val activationCard = wrapperItem.items[index]
            activationCardView.setOnClickListener { listener.onFeedItemActionClicked(activationCard.action, activationCard.analytics) }
            // The card's own callback and the tap on the whole card forward the same action and
            // analytics.
            activationCardView.bind(activationCard, wrapperItem.locked) {
                listener.onFeedItemActionClicked(activationCard.action, activationCard.analytics)
            }
        }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // One entry per card of the last bound row, keyed by the card's id; a null lastWrapperItem
        // yields null.
        return lastWrapperItem?.items?.map { activationCard ->
            ImpressionMetadata(
                activationCard.id,
                CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                activationCard.analytics
            )
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): ActivationCardRowViewHolder {
            val view = layoutInflater.inflate(R.layout.d0, parent, false)
            return ActivationCardRowViewHolder(view)
        }
    }
}
