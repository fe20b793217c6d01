/*
 * Replaces the whole payee and empties the failed-validation set, so errors from the previous
 * payee do not carry over.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee

internal class RecipientUpdate(private val payee: BillPayee) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState {
        return currentState.copy(
            billPayee = payee,
            fieldsFailedValidation = emptySet(),
        )
    }
}
