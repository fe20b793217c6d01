/*
 * Sets the loading flag for a recipient deletion; DeleteRecipientFinished clears it.
 */
package com.jaltatix.core.viewmodel.billpay

object DeleteRecipientStarted : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(isLoading = true)
}
