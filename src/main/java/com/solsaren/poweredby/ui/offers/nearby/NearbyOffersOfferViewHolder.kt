/*
 * Displays one nearby venue row. BrandInfoViewHolderHelper inflates the view in create and draws
 * it in bind from the item's venue and instant-offers icon flag.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelper
import dosh.core.ui.common.adapter.GenericViewHolder

/**
 * The helper owns the item view, and the holder passes that same view to its superclass.
 */
class NearbyOffersOfferViewHolder(private val helper: BrandInfoViewHolderHelper) :
    GenericViewHolder<NearbyOffersWrapper.NearbyOffer, NearbyOffersListener>(helper.itemView) {

    override fun bind(wrapperItem: NearbyOffersWrapper.NearbyOffer, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // All drawing is delegated to the helper, and the flag controls its instant-offers icon.
        helper.bind(wrapperItem.venue, wrapperItem.instantOffersIconFeatureAllowed)
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersOfferViewHolder {
            return NearbyOffersOfferViewHolder(BrandInfoViewHolderHelper(layoutInflater, parent))
        }
    }
}
