/*
 * Shows a placeholder category card whose shimmer animation runs only while the holder is bound.
 * bind starts the animation and recycle stops it, so a holder returned to the pool does not keep
 * animating.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericViewHolder

import io.supercharge.shimmerlayout.ShimmerLayout

import s7.R

import x7.OfferCategoryCardLoadingBinding

internal class OfferCategoriesLoadingViewHolder(
    itemView: View
) : GenericViewHolder<OfferCategoriesWrapper.Loading, OfferCategoriesListener>(itemView) {

    private val binding = OfferCategoryCardLoadingBinding.bind(itemView)
    private val layoutShimmer: ShimmerLayout = binding.layoutShimmer

    override fun recycle() {
        super.recycle()
        // This stop pairs with the start in bind, and a holder reused for another Loading item
        // restarts the shimmer on its next bind.
        layoutShimmer.stopShimmerAnimation()
    }

    override fun bind(wrapperItem: OfferCategoriesWrapper.Loading, listener: OfferCategoriesListener) {
        super.bind(wrapperItem, listener)
        layoutShimmer.startShimmerAnimation()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): OfferCategoriesLoadingViewHolder {
            val view = layoutInflater.inflate(R.layout.offer_category_card_loading, parent, false)
            return OfferCategoriesLoadingViewHolder(view)
        }
    }
}
