/*
 * Singleton reducer that copies the state with isLoading false; applying it twice gives the same
 * result, so repeats are harmless.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object CallSaveRecipientNotLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoading = false,)
    }
}
