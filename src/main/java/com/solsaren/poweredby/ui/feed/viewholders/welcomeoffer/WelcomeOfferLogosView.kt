/*
 * Shows welcome offers' logos in a horizontal list and, once started, scrolls one position forward
 * every SCROLL_DELAY milliseconds, wrapping to the first. setOffers installs a fresh adapter over
 * the list. startAutoScroll and stopAutoScroll post and remove one self-reposting runnable, and
 * each step reports the visible offers to the impression tracker, if one is set.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import dosh.cae.event.ImpressionMetadata
import dosh.core.model.feed.WelcomeOfferDetails

/** The welcome offer row's carousel: the offers' logos side by side, moved on by one every few seconds while it runs. */
class WelcomeOfferLogosView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var offers: List<WelcomeOfferDetails> = emptyList()
    private var impressionTrackerListener: ImpressionTrackerListener? = null
    /**
     * The index the carousel last scrolled to. It starts at 0 and is reset by setOffers.
     */
    private var shown = 0
    private val step = object : Runnable {
        override fun run() {
            if (offers.isNotEmpty()) {
                // With three offers and shown at 2, (2 + 1) % 3 gives 0, so the carousel goes back
                // to the first logo.
                shown = (shown + 1) % offers.size
                smoothScrollToPosition(shown)
                // When no item is visible, both positions are -1, getOrNull yields null, and an
                // empty list is reported.
                impressionTrackerListener?.onVisibleContentChanged(visibleImpressions)
            }
            // The runnable reposts even when there are no offers, so the loop runs until
            // stopAutoScroll removes it.
            postDelayed(this, SCROLL_DELAY)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /** The offers whose logos show. */
    val visibleImpressions: List<ImpressionMetadata>
        get() = (layoutManager as LinearLayoutManager).let { it.findFirstVisibleItemPosition()..it.findLastVisibleItemPosition() }
            .mapNotNull { offers.getOrNull(it) }
            .map { ImpressionMetadata(it.id, ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics) }

    fun setOffers(offers: List<WelcomeOfferDetails>) {
        this.offers = offers
        // This does not scroll, so the next step moves to index 1, not to where the user left the
        // list.
        shown = 0
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = offers.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(DoshLogoImageView(parent.context)) {}
            override fun onBindViewHolder(holder: ViewHolder, position: Int) = (holder.itemView as DoshLogoImageView).loadLogo(offers[position].image)
        }
    }

    fun setImpressionTrackerListener(listener: ImpressionTrackerListener?) {
        impressionTrackerListener = listener
    }

    fun startAutoScroll() {
        // Removing first keeps a repeated start from queuing two runnables that would step twice
        // per delay.
        stopAutoScroll()
        postDelayed(step, SCROLL_DELAY)
    }

    fun stopAutoScroll() {
        removeCallbacks(step)
    }

    private companion object {
        const val SCROLL_DELAY = 3000L
    }
}
