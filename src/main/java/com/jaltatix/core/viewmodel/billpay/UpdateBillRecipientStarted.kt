/*
 * Sets the loading flag while a recipient update runs; UpdateBillRecipientFinished clears it.
 */
package com.jaltatix.core.viewmodel.billpay

object UpdateBillRecipientStarted : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(isLoading = true)
}
