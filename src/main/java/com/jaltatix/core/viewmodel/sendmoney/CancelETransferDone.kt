package com.jaltatix.core.viewmodel.sendmoney

/**
 * State transformation for when cancel eTransfer is completed.
 *
 * Updates the view model state with the loading flag cleared.
 *
 * @constructor Creates an instance of [CancelETransferDone].
 */
internal data object CancelETransferDone : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // isLoading is shared with the balance, details and recipient loads, so this clears theirs
        // too.
        return state.copy(isLoading = false)
    }

}
