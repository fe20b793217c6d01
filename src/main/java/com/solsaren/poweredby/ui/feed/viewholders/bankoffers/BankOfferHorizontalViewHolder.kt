/*
 * Shows a bank offer feed item in a full-width HorizontalActivationView and reports it as a feed
 * item impression. create builds the view with RecyclerView layout params and wraps it in this
 * holder. bind passes the item, its lock state and a BankOfferBindCallback to the view, and makes
 * a tap on the whole row forward the item's action. getVisibleImpressions reads the inherited
 * lastWrapperItem, so what it reports depends on what the base bind has stored.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bankoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.offers.HorizontalActivationView
import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem

class BankOfferHorizontalViewHolder(
    itemView: HorizontalActivationView,
) : ImpressionTrackingViewHolder<FeedItemWrapper.BankOffer, FeedListener>(itemView) {
    /**
     * Holds the constructor view with its HorizontalActivationView type, so bind can call the
     * view's own bind without a cast.
     */
    private val horizontalActivationView: HorizontalActivationView = itemView

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        lastWrapperItem?.item?.let { item ->
            return listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics,
                ),
            )
        }
        // Returned when no item is stored yet, so nothing is reported for this holder.
        return null
    }

    override fun bind(wrapperItem: FeedItemWrapper.BankOffer, listener: FeedListener) {
        // Runs the base bind before the view is bound, so the base class's handling of the wrapper
        // happens first.
        super.bind(wrapperItem, listener)
        horizontalActivationView.bind(
            source = wrapperItem.item,
            locked = wrapperItem.locked,
            activationListener = BankOfferBindCallback(listener, wrapperItem),
        )
        // Sets a new listener on every bind, so a recycled row always acts on its current item.
        // When action is null, a tap does nothing.
        itemView.setOnClickListener {
            wrapperItem.item.action?.let { listener.onDeepLinkAction(it) }
        }
    }

    companion object {
        const val DAYS_REMAINING_FADE_IN_DURATION = 400L
        const val DAYS_REMAINING_SLIDE_TO_LEFT_DURATION = 550L
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): BankOfferHorizontalViewHolder {
            val view = HorizontalActivationView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            }
            return BankOfferHorizontalViewHolder(view)
        }
    }
}
