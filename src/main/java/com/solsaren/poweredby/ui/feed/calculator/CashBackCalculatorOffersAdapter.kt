/*
 * Builds the calculator's offer rows. The generic adapter gets one holder creator per wrapper
 * class, and here only the Offer wrapper has one.
 */
package com.solsaren.poweredby.ui.feed.calculator

import android.content.Context
import android.view.ViewGroup
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

/** The calculator's offers, one checkable row each. */
class CashBackCalculatorOffersAdapter(context: Context, listener: GenericListener<CashBackCalculatorOffersWrapper>) :
    GenericAdapter<CashBackCalculatorOffersWrapper, GenericListener<CashBackCalculatorOffersWrapper>>(context, listener) {

    /**
     * Keys are wrapper classes, and each value takes the parent view group and returns a new
     * holder for that wrapper type, built with the adapter's layout inflater.
     */
    override fun getViewHolderCreators() = mapOf<Class<out CashBackCalculatorOffersWrapper>, (ViewGroup) -> GenericViewHolder<*, *>>(
        CashBackCalculatorOffersWrapper.Offer::class.java to { CashBackCalculatorOfferViewHolder.create(layoutInflater, it) }
    )
}
