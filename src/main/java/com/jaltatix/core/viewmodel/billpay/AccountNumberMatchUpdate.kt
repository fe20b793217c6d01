/*
 * Sets isAccountNumberMatching only for equal, non-blank inputs; for example, two empty strings or
 * "  " and "  " count as not matching.
 */
package com.jaltatix.core.viewmodel.billpay

class AccountNumberMatchUpdate(
    private val accountNumber: String,
    private val accountNumberConfirmation: String,
) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState =
        currentState.copy(isAccountNumberMatching = accountNumber == accountNumberConfirmation && accountNumber.isNotBlank())
}
