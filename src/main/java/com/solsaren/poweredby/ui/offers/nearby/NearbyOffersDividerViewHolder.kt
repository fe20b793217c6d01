/*
 * Holds a divider row inflated without attaching it to the parent. It adds no binding of its own,
 * so what it shows comes from its layout.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.m_2

class NearbyOffersDividerViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Subtitle, NearbyOffersListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersDividerViewHolder {
            return NearbyOffersDividerViewHolder(layoutInflater.inflate(m_2.x1, parent, false))
        }
    }
}
