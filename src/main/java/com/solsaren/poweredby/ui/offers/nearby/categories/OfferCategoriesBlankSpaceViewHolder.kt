/*
 * Supplies the view holder for blank padding cells, built on a bare View in the parent's context,
 * with no layout and no binding beyond what the generic base class does.
 */
package com.solsaren.poweredby.ui.offers.nearby.categories

import android.view.View
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericViewHolder

internal class OfferCategoriesBlankSpaceViewHolder(itemView: View) : GenericViewHolder<OfferCategoriesWrapper.BlankSpace, OfferCategoriesListener>(itemView) {

    companion object {
        fun create(parent: ViewGroup): OfferCategoriesBlankSpaceViewHolder {
            return OfferCategoriesBlankSpaceViewHolder(
                View(parent.context)
            )
        }
    }
}
