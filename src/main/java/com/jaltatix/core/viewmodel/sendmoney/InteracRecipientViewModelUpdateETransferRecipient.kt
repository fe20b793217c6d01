/*
 * Singleton reducer that only sets isLoading to true; no field is cleared, so the recipient being
 * edited stays in state.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelUpdateETransferRecipient :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
