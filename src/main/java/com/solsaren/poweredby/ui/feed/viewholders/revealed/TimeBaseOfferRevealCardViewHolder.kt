/*
 * Draws a reveal card in code: title, cash back and a slider stacked vertically. Completing the
 * slide reports the item's id, time to redeem and analytics to the feed listener, which does the
 * reveal.
 */
package com.solsaren.poweredby.ui.feed.viewholders.revealed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.ui.common.sliders.SliderView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import dosh.core.ui.common.adapter.GenericViewHolder

/** A time-based offer hidden behind a slider: sliding it reveals the offer (the feed activates it for its time to redeem). */
class TimeBaseOfferRevealCardViewHolder(private val view: LinearLayout) :
    GenericViewHolder<FeedItemWrapper.RevealCard, FeedListener>(view) {
    /**
     * Created once per holder and refilled on every bind. A missing cash back shows as empty text.
     */
    private val title = TextView(view.context).also { view.addView(it) }
    private val cashBack = TextView(view.context).also { view.addView(it) }
    private val slider = SliderView(view.context).also { view.addView(it) }

    override fun bind(wrapperItem: FeedItemWrapper.RevealCard, listener: FeedListener) {
        val item = wrapperItem.item
        title.text = item.title
        cashBack.text = item.cashBack?.display
        // The slider is reset on every bind before its listener is replaced, so a recycled row
        // starts over for the new offer.
        slider.reset()
        // Replacing the listener on each bind makes a slide report the offer currently bound, not
        // an earlier one.
        slider.onSlideCompletedListener = { listener.onFeedItemRevealed(item.id, item.timeToRedeem, item.analytics) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): TimeBaseOfferRevealCardViewHolder =
            TimeBaseOfferRevealCardViewHolder(LinearLayout(layoutInflater.context).apply { orientation = LinearLayout.VERTICAL })
    }
}
