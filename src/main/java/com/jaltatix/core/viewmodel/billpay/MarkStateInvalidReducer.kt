/*
 * Marks the state field as failed by returning a state copy whose failed-validation set includes
 * STATE.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal object MarkStateInvalidReducer : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        // A new set is built, so the input state's set stays untouched, and a STATE already
        // present is not duplicated.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            add(BillPaymentRecipientField.STATE)
        }
        return state.copy(
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
