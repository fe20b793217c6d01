/*
 * Row in the cash-back calculator offer list showing an offer title and a checked or unchecked
 * icon chosen by the item's selection flag; create inflates its layout without attaching it to the
 * parent.
 */
package com.solsaren.poweredby.ui.feed.calculator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.CashBackCalculatorOfferBinding

class CashBackCalculatorOfferViewHolder(itemView: View) : GenericViewHolder<CashBackCalculatorOffersWrapper.Offer, GenericListener<CashBackCalculatorOffersWrapper>>(itemView) {

    /**
     * Title colour and font are applied once when the holder is built, not on each bind.
     */
    private val binding = CashBackCalculatorOfferBinding.bind(itemView).apply {
        title.apply {
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
    }

    val title = binding.title

    val checkedImage = binding.checkedImage

    override fun bind(wrapperItem: CashBackCalculatorOffersWrapper.Offer, listener: GenericListener<CashBackCalculatorOffersWrapper>) {
        super.bind(wrapperItem, listener)

        title.setText(wrapperItem.offer.title)
        // Both branches set a drawable, so a recycled row never keeps the icon from its previous
        // item.
        if (wrapperItem.isSelected) {
            checkedImage.setImageDrawable(PoweredByDoshIconFactory.getRowChecked(checkedImage.context))
        } else {
            checkedImage.setImageDrawable(PoweredByDoshIconFactory.getRowUnchecked(checkedImage.context))
        }
    }

    companion object {
        /**
         * Passing parent with false uses it only for layout parameters; the view is not added to
         * it here.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) = CashBackCalculatorOfferViewHolder(
            layoutInflater.inflate(
                R.layout.y, parent,
                false
            )
        )
    }
}
