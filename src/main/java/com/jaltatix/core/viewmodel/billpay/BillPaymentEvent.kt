package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentConfirmation

/**
 * One-off outcomes the bill payment view model sends through sendEvent.
 */
sealed class BillPaymentEvent {
    data class BillPaymentError(val exception: Throwable = Throwable()) : BillPaymentEvent()

    /**
     * A null value clears the amount error; a blank one asks for the generic message.
     */
    data class OnAmountError(val value: String?) : BillPaymentEvent()
    data class OnFeeFetched(val fee: Double) : BillPaymentEvent()
    data class OnLimitFetched(val limit: Double) : BillPaymentEvent()
    data class OnPaymentSuccessful(val billPaymentConfirmation: BillPaymentConfirmation) : BillPaymentEvent()
    data class OnPhoneRequestSent(val message: String) : BillPaymentEvent()
    data class UpdateSendOnDate(val datePickerData: DatePickerData?) : BillPaymentEvent()
    object OnEmailRequestSent : BillPaymentEvent()
    object OnRecipientError : BillPaymentEvent()
    object OnDateError : BillPaymentEvent()
    object OnBalanceProtectionActiveError : BillPaymentEvent()
    object LogoutUser : BillPaymentEvent()
}
