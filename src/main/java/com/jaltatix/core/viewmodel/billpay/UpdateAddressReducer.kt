/*
 * Stores a new address on the payee and drops any earlier ADDRESS failure, so editing the field
 * clears its error mark.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

internal class UpdateAddressReducer(private val value: String) : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        val updatedBillPayee = state.billPayee.copy(address = value)
        // The old set is copied into a new one before removing, so the input state stays
        // untouched, and removing an absent ADDRESS changes nothing.
        val updatedFailedFields = buildSet {
            addAll(state.fieldsFailedValidation)
            remove(BillPaymentRecipientField.ADDRESS)
        }
        return state.copy(
            billPayee = updatedBillPayee,
            fieldsFailedValidation = updatedFailedFields,
        )
    }
}
