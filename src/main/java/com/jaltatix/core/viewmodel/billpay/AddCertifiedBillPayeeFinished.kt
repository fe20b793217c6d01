/*
 * Clears the loading flag set by AddCertifiedBillPayeeStarted; nothing else changes.
 */
package com.jaltatix.core.viewmodel.billpay

object AddCertifiedBillPayeeFinished : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(isLoading = false)
}
