/*
 * Singleton reducer that returns a copy of the state with only isLoading switched on.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object LoadRecipientLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            isLoading = true,

            )
    }
}
