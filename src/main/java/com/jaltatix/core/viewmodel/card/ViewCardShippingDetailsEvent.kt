/*
 * Events that the card shipping details screen emits: a restriction popup, a failure, loaded
 * shipping data or instructions, and a switch to viewing the virtual card.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardShippingDetailsData
import com.jaltatix.core.contentful.CardShippingInstructions

/**
 * View card shipping details event model
 */
sealed class ViewCardShippingDetailsEvent {
    data class ShowUserRestrictionsPopup(val timeLeft: Int) : ViewCardShippingDetailsEvent()
    /**
     * By default the exception is a new Throwable with a null message, so handlers cannot rely on
     * it to describe the failure.
     */
    data class ViewCardShippingDetailsError(val exception: Throwable = Throwable()) :
        ViewCardShippingDetailsEvent()

    data class OnShippingDetailsLoaded(val cardShippingDetailsData: CardShippingDetailsData) :
        ViewCardShippingDetailsEvent()

    data class OnCardShippingInstructionLoaded(val cardShippingInstructions: CardShippingInstructions) :
        ViewCardShippingDetailsEvent()

    object ViewVirtualCard : ViewCardShippingDetailsEvent()
}
