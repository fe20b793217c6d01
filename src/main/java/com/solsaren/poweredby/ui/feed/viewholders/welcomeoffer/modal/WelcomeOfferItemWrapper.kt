/*
 * Wraps a WelcomeOfferDetails for list diffing: two Items are the same row when their ids match,
 * and unchanged only when the whole details are equal.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.ui.common.Differentiator

internal sealed class WelcomeOfferItemWrapper: Differentiator {
    data class Item(val item: WelcomeOfferDetails) : WelcomeOfferItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return instance is Item && instance.item == item
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is Item && instance.item.id == item.id
        }
    }
}
