/*
 * Draws one offer row by handing both view creation and binding to a BrandInfoViewHolderHelper,
 * whose itemView becomes this holder's view.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.view.LayoutInflater
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelper

import dosh.core.ui.common.adapter.GenericViewHolder

class OfferSelectionOfferViewHolder(private val helper: BrandInfoViewHolderHelper) : GenericViewHolder<OfferSelectionWrapper.Offer, OfferSelectionListener>(helper.itemView) {

    override fun bind(wrapperItem: OfferSelectionWrapper.Offer, listener: OfferSelectionListener) {
        super.bind(wrapperItem, listener)
        // Passes the offer, the instant offers icon flag and the locked flag from the wrapper.
        helper.bind(wrapperItem.cardLinkedOffer, wrapperItem.instantOffersIconFeatureAllowed, wrapperItem.locked)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferSelectionOfferViewHolder {
            return OfferSelectionOfferViewHolder(BrandInfoViewHolderHelper(layoutInflater, parent))
        }
    }
}
