/*
 * Reducer that flags the state as logging out by copying it with isLoggingOut true.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object Logout : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState {
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoggingOut = true)
    }
}
