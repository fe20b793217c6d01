/*
 * Singleton reducer that returns a copy of the state with only isLoading switched off, undoing
 * LoadRecipientLoading.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object LoadRecipientNotLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            isLoading = false,

            )
    }
}
