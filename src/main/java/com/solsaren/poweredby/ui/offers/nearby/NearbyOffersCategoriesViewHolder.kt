/*
 * Shows the category rows in an OfferCategoriesView that is created in code instead of inflated.
 * On each bind, it either shows a loading state or passes the rows and listener to the view. The
 * choice is made per bind, so a recycled holder switches cleanly between the two.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.ViewGroup
import com.solsaren.poweredby.ui.offers.nearby.categories.OfferCategoriesView
import dosh.core.ui.common.adapter.GenericViewHolder

class NearbyOffersCategoriesViewHolder(
    private val categoriesView: OfferCategoriesView
) : GenericViewHolder<NearbyOffersWrapper.Categories, NearbyOffersListener>(categoriesView) {

    companion object {
        fun create(parent: ViewGroup): NearbyOffersCategoriesViewHolder {
            return NearbyOffersCategoriesViewHolder(
                OfferCategoriesView(parent.context)
            )
        }
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.Categories, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)

        // While isLoading is true, categoryRows is not read, and only the loading state is shown.
        if (wrapperItem.isLoading) {
            categoriesView.showLoading()
        } else {
            categoriesView.bind(wrapperItem.categoryRows, listener)
        }
    }
}
