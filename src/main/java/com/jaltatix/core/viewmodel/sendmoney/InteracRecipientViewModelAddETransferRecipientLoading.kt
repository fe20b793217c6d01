/*
 * Stateless reducer that returns a copy of the state with isLoading set to true; recipient, list
 * and flag fields stay unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelAddETransferRecipientLoading :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
