/*
 * Shows one offer category as a card with a title and an optional logo. create inflates the card
 * layout, and bind fills it in each time the adapter reuses the holder for another Category item.
 * Text color and font are set once in init, because they do not depend on the bound item.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.R

import x7.OfferCategoryCardBinding

internal class OfferCategoriesCategoryViewHolder(
    itemView: View
) : GenericViewHolder<OfferCategoriesWrapper.Category, OfferCategoriesListener>(itemView) {

    private val binding = OfferCategoryCardBinding.bind(itemView)
    private val cardView: CardView = binding.card
    private val logoView: DoshLogoImageView = binding.image
    private val categoryText: TextView = binding.categoryText

    init {
        categoryText.setTextColor { it.offerCategoryTextColor }
        categoryText.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    override fun bind(wrapperItem: OfferCategoriesWrapper.Category, listener: OfferCategoriesListener) {
        super.bind(wrapperItem, listener)

        cardView.visible()

        val category = wrapperItem.category
        categoryText.text = category.title
        // INVISIBLE rather than GONE keeps the logo's space, so cards with and without a banner
        // line up the same way. Setting visibility on every bind also hides a logo left over from
        // the previous item when the new category has no banner.
        logoView.visibility = if (category.banner != null) View.VISIBLE else View.INVISIBLE
        category.banner?.let { logoView.loadLogo(it) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferCategoriesCategoryViewHolder {
            val view = layoutInflater.inflate(R.layout.offer_category_card, parent, false)
            return OfferCategoriesCategoryViewHolder(view)
        }
    }
}
