/*
 * Reducer that starts recipient loading: it copies the state with isLoading true and every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ETransferRecipientLoading : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        return state.copy(isLoading = true)
    }

}
