/*
 * Reducer that starts balance loading: it copies the state with isLoading true and every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object BalanceDetailsLoading : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        return state.copy(isLoading = true)
    }

}
