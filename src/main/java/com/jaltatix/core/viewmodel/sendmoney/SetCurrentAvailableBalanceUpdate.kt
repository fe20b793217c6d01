/*
 * Reducer that copies the state with the balance captured at construction, and applies it on each
 * invocation.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SetCurrentAvailableBalanceUpdate(private val currentAvailableBalance: Double) :
    (SendMoneyViewModelState) -> SendMoneyViewModelState {
    override fun invoke(
        state: SendMoneyViewModelState,
    ): SendMoneyViewModelState = state.copy(currentAvailableBalance = currentAvailableBalance)
}
