/*
 * Reducer that starts eTransfer details loading: it copies the state with isLoading true and
 * nothing else changed.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ETransferDetailsLoading : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        return state.copy(isLoading = true)
    }

}
