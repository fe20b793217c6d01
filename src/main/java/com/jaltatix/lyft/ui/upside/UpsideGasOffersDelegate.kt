/*
 * Renders GasGradeOffer rows in a RecyclerView adapter built from delegates. When isFuelPriceExist
 * finds both prices usable, onBindViewHolder shows the grade name and a discounted-versus-original
 * price pair; otherwise it hides both views. The description is filled from rewardDetailText in
 * every case. The binding field is reassigned on create and on each bind, so it reflects the last
 * row touched.
 */
package com.jaltatix.lyft.ui.upside

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.GasGradeOffer
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemGasOffersBinding

class UpsideGasOffersDelegate : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemGasOffersBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is GasGradeOffer
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemGasOffersBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binding again from holder.itemView ties the field to this row rather than to whichever
        // row was created last.
        binding = ItemGasOffersBinding.bind(holder.itemView)
        val offer = (items[position] as GasGradeOffer)
        with(binding) {
            if (isFuelPriceExist(offer)) {
                // The first character is upper-cased, so "regular" shows as "Regular".
                tvPrice.text = offer.gradeType?.replaceFirstChar { it.uppercase() }
                tvOldPrice.text = getGasGradePrice(holder.itemView.context, offer)
                // Visibility is restored explicitly because a recycled row may have been hidden by
                // the else branch for an earlier offer.
                tvPrice.visibility = View.VISIBLE
                tvOldPrice.visibility = View.VISIBLE
            } else {
                tvPrice.setGone()
                tvOldPrice.setGone()
            }
            // Set outside the price check, so rows without prices still show their description.
            tvGasType.text =
                root.context.getString(R.string.gas_offer_description, offer.rewardDetailText)
        }
    }

    private fun getGasGradePrice(
        context: Context,
        gradeOffer: GasGradeOffer
    ): SpannableStringBuilder {
        return UpsideSpanBuilder(context)
            .append(
                MoneyUtil.formatAmountNoCurrency(gradeOffer.discountedFuelPrice),
                R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
            )
            .append(context.getString(R.string.str_space))
            .append(
                MoneyUtil.formatAmountNoCurrency(gradeOffer.originalFuelPrice),
                R.color.gray_100, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_STRIKE
            ).build()
    }

    /**
     * Zero counts as missing, so an offer priced 0.0 shows no price row.
     */
    private fun isFuelPriceExist(offer: GasGradeOffer): Boolean {
        return (offer.discountedFuelPrice != null &&
                offer.discountedFuelPrice != 0.0) &&
                (offer.originalFuelPrice != null &&
                        offer.originalFuelPrice != 0.0)
    }
}
