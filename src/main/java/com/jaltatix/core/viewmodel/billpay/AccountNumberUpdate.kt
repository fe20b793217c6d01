/*
 * Commits an account number to the payee and removes only the account number field from the failed
 * set, undoing AccountNoFailureUpdate while other failures remain.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

class AccountNumberUpdate(private val accountNumber: String) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(
        billPayee = currentState.billPayee.copy(accountNumber = accountNumber),
        fieldsFailedValidation = currentState.fieldsFailedValidation.filterNot { it == BillPaymentRecipientField.ACCOUNT_NO }.toSet(),
    )
}
