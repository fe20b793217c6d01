/*
 * Singleton reducer that clears the loading flag by returning a state copy with isLoading false
 * and all else kept.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelDeleteETransferRecipientDone :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = false,
        )
    }
}
