/*
 * Events for a bill payment confirmation screen: a forced logout, a failure carrying its
 * exception, and a success carrying the confirmed payment.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentConfirmation

sealed class BillPaymentConfirmationEvent {
    object LogoutUser : BillPaymentConfirmationEvent()
    data class BillPaymentConfirmationError(val exception: Throwable = Throwable()) :
        BillPaymentConfirmationEvent()

    data class OnPaymentSuccessful(val billPaymentConfirmation: BillPaymentConfirmation) :
        BillPaymentConfirmationEvent()
}
