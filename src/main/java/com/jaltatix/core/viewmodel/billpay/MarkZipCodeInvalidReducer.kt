/*
 * Marks the zip code as failed by returning a state copy whose failed-validation set includes
 * ZIP_CODE.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal object MarkZipCodeInvalidReducer : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        // A new set is built, so the input state's set stays untouched, and a ZIP_CODE already
        // present is not duplicated.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            add(BillPaymentRecipientField.ZIP_CODE)
        }
        return state.copy(
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
