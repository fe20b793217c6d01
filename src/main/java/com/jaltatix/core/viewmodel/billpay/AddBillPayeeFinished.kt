/*
 * Clears the loading flag, ending the busy state set by AddBillPayeeStarted.
 */
package com.jaltatix.core.viewmodel.billpay

object AddBillPayeeFinished : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(
        isLoading = false,
    )
}
