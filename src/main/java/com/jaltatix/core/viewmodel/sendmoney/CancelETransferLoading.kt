package com.jaltatix.core.viewmodel.sendmoney

/**
 * State transformation for when cancel eTransfer is loading.
 *
 * Updates the view model state with the loading flag set.
 *
 * @constructor Creates an instance of [CancelETransferLoading].
 */
internal data object CancelETransferLoading : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // Only isLoading changes; recipient, errors and every other field carry over unchanged.
        return state.copy(isLoading = true)
    }

}
