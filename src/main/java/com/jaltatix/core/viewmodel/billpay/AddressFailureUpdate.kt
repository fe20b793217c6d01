/*
 * Adds the address field to the failed-validation set; the set union keeps it listed once even
 * when applied repeatedly.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

object AddressFailureUpdate : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(
        fieldsFailedValidation = currentState.fieldsFailedValidation + setOf(BillPaymentRecipientField.ADDRESS),
    )
}
