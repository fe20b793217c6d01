package com.jaltatix.core.viewmodel.kyc

/**
 * Defines the events of TaxInformationSetup flow
 *
 */
sealed class TaxInformationEvent {
    object SinSubmitted : TaxInformationEvent()
    /**
     * Defaults to a message-less Throwable when no cause is given.
     */
    data class TaxInformationError(val exception: Throwable = Throwable()) : TaxInformationEvent()
}
