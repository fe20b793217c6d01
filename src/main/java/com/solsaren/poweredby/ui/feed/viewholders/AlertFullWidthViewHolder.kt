/*
 * Shows a full-width alert card with all its messages in one text view, one message per line. The
 * font is set to medium weight once at construction. The card reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import x7.AlertFullWidthBinding

internal class AlertFullWidthViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.AlertCard, FeedListener>(itemView) {
    private val binding = AlertFullWidthBinding.bind(itemView)

    private val messages = binding.messages

    init {
        messages.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    override fun bind(wrapperItem: FeedItemWrapper.AlertCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Messages ["A", "B"] become "A\nB"; an empty list sets empty text, which clears anything
        // left from a previous bind.
        messages.text = wrapperItem.messages.joinToString(separator = "\n")
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): AlertFullWidthViewHolder {
            // attachToRoot is false so the list can add the view itself.
            val view = layoutInflater.inflate(R.layout.X0, parent, false)
            return AlertFullWidthViewHolder(view)
        }
    }
}
