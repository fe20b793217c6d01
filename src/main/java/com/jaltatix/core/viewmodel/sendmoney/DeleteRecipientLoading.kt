/*
 * Reducer mapping any state to a new copy whose isLoading is true; recipient and account data pass
 * through untouched.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object DeleteRecipientLoading : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isLoading = true,)
    }
}
