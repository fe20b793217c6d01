/*
 * Marks the name as failed by returning a state copy whose failed-validation set includes NAME.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal object MarkNameInvalidReducer : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        // A new set is built, so the input state's set stays untouched, and a NAME already present
        // is not duplicated.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            add(BillPaymentRecipientField.NAME)
        }
        return state.copy(
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
