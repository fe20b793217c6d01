/*
 * Reducer that ends recipient list loading: it copies the state with isLoading false and nothing
 * else changed.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ETransferRecipientListDone : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        return state.copy(isLoading = false)
    }

}
