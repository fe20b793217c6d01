/*
 * Overwrites isPayeeBeingAdded with the given value and leaves all other state as it was.
 */
package com.jaltatix.core.viewmodel.billpay

class PayeeBeingAddedUpdate(private val value: Boolean) : (BillPayeeViewState) -> BillPayeeViewState {
    override fun invoke(currentState: BillPayeeViewState): BillPayeeViewState = currentState.copy(isPayeeBeingAdded = value)
}
