/*
 * Marks the city as failed by returning a state copy whose failed-validation set includes CITY.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal object MarkCityInvalidReducer : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        // A new set is built, so the input state's set stays untouched, and a CITY already present
        // is not duplicated.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            add(BillPaymentRecipientField.CITY)
        }
        return state.copy(
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
