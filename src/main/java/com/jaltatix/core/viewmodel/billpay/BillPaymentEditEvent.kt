/*
 * The edit screen hears of failures, a confirmed cancellation or payment, a fee to confirm, the
 * loaded payment, and logout.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.utils.BillPaymentCancellation
import com.jaltatix.core.utils.BillPaymentConfirmation
import org.threeten.bp.LocalDate

/**
 * One-off outcomes the bill payment edit view model sends through sendEvent.
 */
sealed class BillPaymentEditEvent {
    /**
     * Defaults to a bare Throwable when no cause is given.
     */
    data class BillPaymentEditError(val exception: Throwable = Throwable()) : BillPaymentEditEvent()
    data class ConfirmBillCancellation(val cancellation: BillPaymentCancellation) : BillPaymentEditEvent()
    data class ConfirmBillPayment(val confirmation: BillPaymentConfirmation) : BillPaymentEditEvent()
    data class ShowConfirmationPopup(val fee: Double) : BillPaymentEditEvent()
    /**
     * Carries the loaded payment's fields. scheduledDate arrives as text, while deliveredByDate is
     * a LocalDate that may be null.
     */
    data class OnPaymentLoaded(
        val amount: Double,
        val recipient: BillPayee,
        val memo: String,
        val limitFee: Double,
        val scheduledDate: String,
        val deliveredByDate: LocalDate?
    ) : BillPaymentEditEvent()

    object LogoutUser : BillPaymentEditEvent()
}
