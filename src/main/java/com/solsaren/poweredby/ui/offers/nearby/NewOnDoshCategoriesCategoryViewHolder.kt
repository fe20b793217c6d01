/*
 * Binds one new-offer entry of the offer-categories list to an inflated card layout. The companion
 * create inflates the card view, and the constructor sets fonts, text colour and the action button
 * background once per holder. Each later bind call then fills the cash-back text, brand name and
 * card image for that entry. Because the holder can be bound again to another entry, bind also
 * clears the image when the new entry has no card.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesListener
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesWrapper

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2
import s7.q_2

import x7.NewOnDoshCardBinding

internal class NewOnDoshCategoriesCategoryViewHolder(itemView: View) :
    GenericViewHolder<OfferCategoriesWrapper.NewOffer, OfferCategoriesListener>(itemView) {

    private val binding = NewOnDoshCardBinding.bind(itemView)

    private val image = binding.cardImage
    private val brandTitle = binding.brandTitle
    private val cashBack = binding.cashBack

    init {
        // Styling is set up here instead of in bind because it does not depend on the offer, so it
        // runs once per holder.
        cashBack.setTextColor { it.primaryColor }
        cashBack.setTypeface(PoweredByDoshFontStyle.Bold)
        brandTitle.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.actionButton.apply {
            setTypeface(PoweredByDoshFontStyle.Bold)
            background = PoweredByDoshIconFactory.getPrimaryButtonBackground(context)
        }
    }

    override fun bind(wrapperItem: OfferCategoriesWrapper.NewOffer, listener: OfferCategoriesListener) {
        super.bind(wrapperItem, listener)
        val newOnDoshOffer = wrapperItem.newOnDoshOffer
        // The display value of the cash back is put into a formatted string resource rather than
        // shown on its own.
        cashBack.text = itemView.context.getString(q_2.l, newOnDoshOffer.cashBack.display)
        brandTitle.text = newOnDoshOffer.brandName
        // The image and its accessibility text come from the offer's card, and are cleared when it has none.
        newOnDoshOffer.card?.let { card ->
            image.setAccessibilityText(card.accessibilityText)
            // The image is loaded from the card URL, with scaling taken from the card's
            // scalingMode.
            Glide.with(itemView.context).load(card.url)
                .apply(RequestOptions().setScaleMode(card.scalingMode)).into(image)
        } ?: run {
            // Clearing through Glide cancels any load still pending from an earlier bind, so that
            // load cannot land in the view after it has been reset.
            Glide.with(itemView.context).clear(image)
            image.setImageDrawable(null)
            image.contentDescription = null
        }
    }

    companion object {
        /**
         * The view is inflated with parent for its layout params but not attached (attachToRoot
         * false), which leaves attaching to the list.
         */
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): NewOnDoshCategoriesCategoryViewHolder =
            NewOnDoshCategoriesCategoryViewHolder(layoutInflater.inflate(m_2.r1, parent, false))
    }
}
