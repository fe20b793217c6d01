/*
 * Singleton reducer that ends a loading phase by returning a state copy with isLoading false and
 * every other field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelGetETransferRecipientListDone :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = false,
        )
    }
}
