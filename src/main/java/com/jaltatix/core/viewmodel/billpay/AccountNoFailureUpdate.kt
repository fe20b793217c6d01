/*
 * Marks the account number field as failed validation; applying this twice leaves the set
 * unchanged, since it already holds the field.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

object AccountNoFailureUpdate : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState {
        return currentState.copy(
            fieldsFailedValidation = currentState.fieldsFailedValidation + setOf(BillPaymentRecipientField.ACCOUNT_NO),
        )
    }
}
