/*
 * Reducer that ends recipient loading: it copies the state with isLoading false and every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ETransferRecipientDone : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        return state.copy(isLoading = false)
    }

}
