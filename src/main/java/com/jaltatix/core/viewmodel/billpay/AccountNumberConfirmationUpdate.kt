/*
 * Stores the confirmation text as typed, without comparing it to the account number or touching
 * the payee.
 */
package com.jaltatix.core.viewmodel.billpay

class AccountNumberConfirmationUpdate(private val accountNumberConfirmation: String) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(
        accountNumberConfirmation = accountNumberConfirmation,
    )
}
