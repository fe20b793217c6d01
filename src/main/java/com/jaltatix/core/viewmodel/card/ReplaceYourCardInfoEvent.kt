package com.jaltatix.core.viewmodel.card

/**
 * Replace your card info event model
 */
sealed class ReplaceYourCardInfoEvent {
    /**
     * Sent only for virtual cards not both dormancy-closed and expired.
     */
    object ShowVirtualCardBodyMessage : ReplaceYourCardInfoEvent()
    object ShowPhysicalCardBodyMessage : ReplaceYourCardInfoEvent()
}
