/*
 * Stateless reducer that returns the state copied with isLoading true, leaving all other fields as
 * they were.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelGetETransferRecipientLoading :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
