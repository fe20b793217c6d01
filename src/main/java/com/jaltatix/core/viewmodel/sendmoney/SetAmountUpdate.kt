/*
 * Reducer that stores a fixed amount in the state; it does no range check.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SetAmountUpdate(private val amount: Double) :
    (SendMoneyViewModelState) -> SendMoneyViewModelState {
    override fun invoke(
        state: SendMoneyViewModelState,
    ): SendMoneyViewModelState = state.copy(amount = amount)
}
