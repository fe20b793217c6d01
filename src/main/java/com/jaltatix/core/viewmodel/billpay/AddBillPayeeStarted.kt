/*
 * Sets the loading flag while a payee is being added; AddBillPayeeFinished clears it.
 */
package com.jaltatix.core.viewmodel.billpay

object AddBillPayeeStarted : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(
        isLoading = true,
    )
}
