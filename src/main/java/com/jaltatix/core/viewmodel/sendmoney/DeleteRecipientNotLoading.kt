/*
 * Reducer mapping the state to a copy with isLoading false, leaving recipient, account data and
 * other flags as they were.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object DeleteRecipientNotLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoading = false,)
    }
}
