/*
 * Clears the loading flag set by UpdateBillRecipientStarted; other state is kept.
 */
package com.jaltatix.core.viewmodel.billpay

object UpdateBillRecipientFinished : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState {
        return currentState.copy(isLoading = false)
    }
}
