/*
 * Stateless singleton reducer that sets the loading flag, leaving every other field as it was.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object SendLoadingOnStateUpdate : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {
    override fun invoke(prevState: SendInteracTransferViewModelState): SendInteracTransferViewModelState =
        prevState.copy(showLoading = true)
}
