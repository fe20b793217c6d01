/*
 * Models each row of the offer selection list as an offer or a footer, and tells a list differ
 * whether two rows are the same item and whether its shown content changed.
 */
package com.solsaren.poweredby.ui.offers.selection

import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import dosh.core.ui.common.Differentiator

sealed class OfferSelectionWrapper : Differentiator {
    class Offer(
        val cardLinkedOffer: OffersMapMarkerData,
        val instantOffersIconFeatureAllowed: Boolean,
        val location: Location,
        val showDivider: Boolean,
        val locked: Boolean
    ) : OfferSelectionWrapper() {
        /**
         * Identity is the offer's location, so two offers at one location count as the same item.
         */
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is Offer && cardLinkedOffer.location == instance.cardLinkedOffer.location

        override fun areContentsTheSame(instance: Differentiator): Boolean =
            instance is Offer &&
                    cardLinkedOffer == instance.cardLinkedOffer &&
                    showDivider == instance.showDivider
    }

    class Footer(
        val textId: Int
    ) : OfferSelectionWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean =
            instance is Footer && textId == instance.textId

        /**
         * Footers with an equal textId are never treated as changed in content.
         */
        override fun areContentsTheSame(instance: Differentiator): Boolean = true
    }
}
