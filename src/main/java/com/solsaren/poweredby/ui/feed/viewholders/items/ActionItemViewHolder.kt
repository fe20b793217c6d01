/*
 * Binds a call-to-action feed row whose root view is a TextView. A tap forwards the button's
 * action and the item's analytics to the listener, and the button's accessibility text is applied
 * to the row.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsaren.poweredby.ui.common.extensions.setAccessibleText
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import s7.m_2

internal class ActionItemViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.ActionItemCTA, FeedListener>(itemView) {

    /**
     * Returning null means this row adds nothing to impression tracking.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    override fun bind(wrapperItem: FeedItemWrapper.ActionItemCTA, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // The layout's root must be a TextView, or this cast throws ClassCastException on the
        // first bind.
        val itemView = this.itemView as TextView
        val actionButton = wrapperItem.actionButton
        // Both the click handler and the accessibility text depend on actionButton being present,
        // and the text is applied only when the button supplies one.
        actionButton?.let { button ->
            itemView.setOnClickListener { listener.onHeaderActionClicked(button.action, wrapperItem.analytics) }
            button.accessibilityText?.let(itemView::setAccessibleText)
        }
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false, so the RecyclerView can attach it itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): ActionItemViewHolder {
            return ActionItemViewHolder(layoutInflater.inflate(m_2.i0, parent, false))
        }
    }
}
