/*
 * Sets the loading flag for adding a certified payee; AddCertifiedBillPayeeFinished clears it.
 */
package com.jaltatix.core.viewmodel.billpay

object AddCertifiedBillPayeeStarted : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(isLoading = true)
}
