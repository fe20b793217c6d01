/*
 * Stateless reducer that clears the loading flag. It is a singleton object because it takes no
 * input.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object SendLoadingOffStateUpdate : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {
    override fun invoke(prevState: SendInteracTransferViewModelState): SendInteracTransferViewModelState =
        prevState.copy(showLoading = false)
}
