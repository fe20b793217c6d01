/*
 * Stateless reducer that returns a copy of the given state with isLoading set to false, keeping
 * every other field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelAddETransferRecipientDone :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = false,
        )
    }
}
