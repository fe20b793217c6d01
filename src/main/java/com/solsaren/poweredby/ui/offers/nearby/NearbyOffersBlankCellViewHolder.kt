/*
 * Holds a blank row for BlankCell items and adds no binding of its own. Its create inflates the
 * layout without attaching it, so the list can add the row itself.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.m_2

class NearbyOffersBlankCellViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.BlankCell, NearbyOffersListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersBlankCellViewHolder {
            return NearbyOffersBlankCellViewHolder(layoutInflater.inflate(m_2.o1, parent, false))
        }
    }
}
