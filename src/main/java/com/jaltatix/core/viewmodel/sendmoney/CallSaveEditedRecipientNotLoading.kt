/*
 * Stateless reducer returning a copy of the state with isLoading cleared to false; all other
 * fields carry over.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object CallSaveEditedRecipientNotLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoading = false,)
    }
}
