/*
 * Shows the closing line at the foot of the offer selection list: the holder styles its text once
 * when it is created, fills it from a string resource on each bind, and sends taps on that text to
 * the listener's onCloseClicked.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface

import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshPalette
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.R

import x7.OfferSelectionFooterBinding

/** The footer's text colour, from the host's theme. */
private val OfferSelectionFooterTextColor: PoweredByDoshPalette.() -> PoweredByDoshColor = { mediumGray }

class OfferSelectionFooterViewHolder(itemView: View) : GenericViewHolder<OfferSelectionWrapper.Footer, OfferSelectionListener>(itemView) {
    /**
     * Bound once to the inflated row, and footerText is the only view this holder changes.
     */
    private val binding = OfferSelectionFooterBinding.bind(itemView)
    private val footerText: TextView = binding.text

    init {
        footerText.setTextColor(OfferSelectionFooterTextColor)
        footerText.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    override fun bind(wrapperItem: OfferSelectionWrapper.Footer, listener: OfferSelectionListener) {
        super.bind(wrapperItem, listener)
        footerText.text = itemView.context.getString(wrapperItem.textId)
        // Clears any listener on the whole row, so only taps on the text itself close the sheet.
        itemView.setOnClickListener(null)
        footerText.setOnClickListener { listener.onCloseClicked() }
    }

    companion object {
        /**
         * Inflates without attaching, since the RecyclerView adds the row to parent itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            OfferSelectionFooterViewHolder(layoutInflater.inflate(R.layout.offer_selection_footer, parent, false))
    }
}
