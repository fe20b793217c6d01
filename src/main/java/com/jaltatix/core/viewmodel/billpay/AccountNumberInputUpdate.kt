/*
 * Stores the account number text as typed, without touching the payee or the failed-validation
 * set.
 */
package com.jaltatix.core.viewmodel.billpay

class AccountNumberInputUpdate(private val accountNumber: String) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(
        accountNumber = accountNumber,
    )
}
