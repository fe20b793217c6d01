/*
 * Computes whether the current payee counts as verified and stores the result in isVerifiedPayee.
 * Only whether failedFields is empty matters here, not which fields it holds.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.utils.BillPaymentRecipientField

class RecipientVerificationUpdate(private val failedFields: Set<BillPaymentRecipientField>, private val isAccountNoVerified: Boolean) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState {
        val payee = currentState.billPayee
        // A custom payee without failed fields counts as verified; otherwise every required field must be filled in
        val state = if (failedFields.isNotEmpty() || payee.accountType != BillPayeeAccountType.CUSTOM) {
            // Requires the passed-in account check plus a non-blank name, account number, city and
            // zip code; no other payee field is checked. Example: a non-custom payee with a blank
            // city gives false even when isAccountNoVerified is true.
            isAccountNoVerified &&
                    !payee.name.isNullOrBlank() &&
                    !payee.accountNumber.isNullOrBlank() &&
                    !payee.city.isNullOrBlank() &&
                    !payee.zipCode.isNullOrBlank()
        } else {
            true
        }

        return currentState.copy(
            isVerifiedPayee = state,
        )
    }
}
