/*
 * Stateless reducer that returns the state copied with isLoading false; any loaded recipient or
 * list data is kept as is.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelGetETransferRecipientDone :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = false,
        )
    }
}
