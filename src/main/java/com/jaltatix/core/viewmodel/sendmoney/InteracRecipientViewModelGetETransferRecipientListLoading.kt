/*
 * Singleton reducer that returns a copy of the state with isLoading set to true and every other
 * field kept.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelGetETransferRecipientListLoading :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
