/*
 * Stores a new zip code on the payee and drops any earlier ZIP_CODE failure, so editing the field
 * clears its error mark.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal class UpdateZipCodeReducer(private val value: String) : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        val updatedBillPayee = state.billPayee.copy(zipCode = value)
        // The old set is copied into a new one before removing, so the input state stays
        // untouched, and removing an absent ZIP_CODE changes nothing.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            remove(BillPaymentRecipientField.ZIP_CODE)
        }
        return state.copy(
            billPayee = updatedBillPayee,
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
