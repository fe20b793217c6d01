/*
 * Draws a callout row in code, with no layout file. It stacks a title, a subtitle and an optional
 * button in a vertical LinearLayout, and hands the button's action and the item's analytics to the
 * feed listener on a tap.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import dosh.core.ui.common.adapter.GenericViewHolder

/** A callout row: title, subtitle and the button of its action. */
class CalloutViewHolder(private val view: LinearLayout) : GenericViewHolder<FeedItemWrapper.Callout, FeedListener>(view) {
    /**
     * These three views are added once, at construction, in this order, which fixes their
     * top-to-bottom order. Every bind only refills them.
     */
    private val title = TextView(view.context).also { view.addView(it) }
    private val subtitle = TextView(view.context).also { view.addView(it) }
    private val button = Button(view.context).also { view.addView(it) }

    override fun bind(wrapperItem: FeedItemWrapper.Callout, listener: FeedListener) {
        val item = wrapperItem.item
        title.text = item.title
        subtitle.text = item.subtitle
        // A callout without a button hides it with GONE, so it takes no space. Bind sets the
        // visibility both ways, so a recycled row never keeps the previous item's state.
        button.visibility = if (item.button == null) ViewGroup.GONE else ViewGroup.VISIBLE
        button.text = item.button?.accessibilityText?.text
        button.contentDescription = item.button?.accessibilityText?.accessibilityLabel
        // The listener is set even with no button, but then the view is gone and cannot be tapped.
        button.setOnClickListener { listener.onFeedItemActionClicked(item.button?.action, item.analytics) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CalloutViewHolder =
            CalloutViewHolder(LinearLayout(layoutInflater.context).apply { orientation = LinearLayout.VERTICAL })
    }
}
