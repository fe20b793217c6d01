/*
 * Outcomes of checking the one-time code for a new debit card: a failure with its cause, a resent
 * code, a verified code, and three distinct rejections.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class OCTCardOTPValidationEvent {
    /**
     * exception defaults to a bare Throwable, so this event can be sent without a cause.
     */
    data class OCTCardOTPValidationError(val exception: Throwable = Throwable()) : OCTCardOTPValidationEvent()
    object OnOTPCodeReSent : OCTCardOTPValidationEvent()
    object OnOTPCodeVerified : OCTCardOTPValidationEvent()
    object OnWrongOTPError : OCTCardOTPValidationEvent()
    object OnExpiredOTPError : OCTCardOTPValidationEvent()
    object OnBlockedToAddNewCardError : OCTCardOTPValidationEvent()
}
