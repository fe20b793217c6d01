/*
 * Singleton reducer that copies the given state with isLoading set to true and keeps every other
 * field.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object CallSaveRecipientLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoading = true,)
    }
}
