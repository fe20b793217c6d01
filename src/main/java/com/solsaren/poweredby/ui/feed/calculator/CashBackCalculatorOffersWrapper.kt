/*
 * Holds the rows for the offers list along with the checks a diffing adapter uses. Rows count as
 * the same item when their offer ids match. Their contents match only when the offer and the
 * selection flag are both equal, so a change of selection redraws just the rows whose flag
 * changed.
 */
package com.solsaren.poweredby.ui.feed.calculator

import dosh.core.SectionContentItem
import dosh.core.ui.common.Differentiator

sealed class CashBackCalculatorOffersWrapper : Differentiator {

    data class Offer(
        val offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        val isSelected: Boolean
    ) : CashBackCalculatorOffersWrapper() {

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Offer && instance.offer.id == offer.id
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Offer && instance.offer == offer && instance.isSelected == isSelected
        }
    }
}
