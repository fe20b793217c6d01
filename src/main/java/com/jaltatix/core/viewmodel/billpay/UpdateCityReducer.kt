/*
 * Stores a new city on the payee and drops any earlier CITY failure, so editing the field clears
 * its error mark.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal class UpdateCityReducer(private val value: String) : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        val updatedBillPayee = state.billPayee.copy(city = value)
        // The old set is copied into a new one before removing, so the input state stays
        // untouched, and removing an absent CITY changes nothing.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            remove(BillPaymentRecipientField.CITY)
        }
        return state.copy(
            billPayee = updatedBillPayee,
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
