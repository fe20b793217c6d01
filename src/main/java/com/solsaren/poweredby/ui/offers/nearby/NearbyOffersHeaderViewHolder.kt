/*
 * Shows a section header whose text comes from a string resource id carried by the item. Color and
 * font are applied once, when the holder is created. Only the text changes on each bind.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.m_2
import x7.NearbyOffersHeaderBinding

class NearbyOffersHeaderViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.Header, NearbyOffersListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersHeaderViewHolder {
            return NearbyOffersHeaderViewHolder(layoutInflater.inflate(m_2.p1, parent, false))
        }
    }

    private val binding = NearbyOffersHeaderBinding.bind(itemView)
    private val headerText = binding.nearbyOffersHeaderText

    init {
        headerText.apply {
            // The lambda picks primaryTextColor from the object that setTextColor passes to it.
            setTextColor { it.primaryTextColor }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.Header, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // wrapperItem.text is a resource id, resolved against the item view's context on every
        // bind so a recycled holder shows the new item's header.
        headerText.text = itemView.context.getString(wrapperItem.text)
    }
}
