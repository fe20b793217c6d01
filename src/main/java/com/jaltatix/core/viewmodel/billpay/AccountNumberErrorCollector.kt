/*
 * Handles each account number check emitted by a flow. A passing result commits the number to the
 * payee and clears its field error. A failing one marks the field failed and reports a mismatch
 * event.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentRecipientField

import kotlinx.coroutines.flow.FlowCollector

class AccountNumberErrorCollector<T>(private val viewModel: BillPayeeViewModel) : FlowCollector<Pair<String?, Boolean>> {
    override suspend fun emit(value: Pair<String?, Boolean>) {
        val (accountNo, pass) = value
        // A null account number makes the whole emission a no-op, whatever the pass flag says.
        accountNo?.let {
            if (pass) {
                viewModel.setState(AccountNumberUpdate(it))
                viewModel.sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.ACCOUNT_NO, null))
            } else {
                viewModel.setState(AccountNoFailureUpdate)
                viewModel.sendEvent(BillPayeeEvent.OnFieldAccountNumberNotMatching(BillPaymentRecipientField.ACCOUNT_NO))
            }
        }
    }
}
