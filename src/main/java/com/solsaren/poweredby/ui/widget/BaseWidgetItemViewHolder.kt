/*
 * Defines the row holders for an offers widget list, and the sealed base restricts row types to
 * those nested here. The activation holder passes an offer's fields to an ActivationView. It
 * routes boost starts and row taps to the OfferWidgetListener given at construction.
 */
package com.solsaren.poweredby.ui.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.offers.ActivationView

import dosh.core.model.OffersWidgetItem

import s7.k_2

sealed class BaseWidgetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class OfferItemActivationViewHolder(itemView: View, private val offerWidgetListener: OfferWidgetListener) :
        BaseWidgetItemViewHolder(itemView) {
        /**
         * The cast throws if no view with id k_2.z exists or if that view is not an
         * ActivationView.
         */
        private val activationView = itemView.findViewById<View>(k_2.z) as ActivationView

        init {
            itemView.makeItFocusable()
        }

        fun bind(offer: OffersWidgetItem.OffersWidgetItemActivation, hideBottomDivider: Boolean) {
            val item = offer.item
            // The seventh argument is passed as false for every offer bound by this holder.
            activationView.bind(
                item.logo,
                item.title,
                item.description,
                item.offerItemActivationDetails,
                item.cashBack,
                item.expiration,
                false,
                item.textItems,
                object : BoostToggle.BoostListener {
                    override fun onBoostStarted() {
                        offerWidgetListener.onOfferActivationStarted(item.offerItemActivationDetails)
                    }
                }
            )
            // The click listener is replaced on each bind, so it always reads the current item. A
            // tap on an item whose action is null does nothing.
            itemView.setOnClickListener {
                item.action?.let {
                    offerWidgetListener.onDeepLinkTriggered(it)
                }
            }

            // Both branches set the divider on every bind, so a recycled row never keeps an
            // earlier item's state. Nothing happens if bottomDivider returns null.
            activationView.bottomDivider()?.apply {
                if (hideBottomDivider) {
                    invisible()
                } else {
                    visible()
                }
            }
        }
    }
}
