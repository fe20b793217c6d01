/*
 * Clears the loading flag set by DeleteRecipientStarted; nothing else changes.
 */
package com.jaltatix.core.viewmodel.billpay

object DeleteRecipientFinished : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(isLoading = false)
}
