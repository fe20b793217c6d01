/*
 * Stateless reducer: returns a copy of the given recipient-add state with isLoading set true,
 * every other field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object CallSaveEditedRecipientLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoading = true,)
    }
}
