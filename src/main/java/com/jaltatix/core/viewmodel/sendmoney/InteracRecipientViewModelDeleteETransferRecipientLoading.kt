/*
 * Singleton reducer that returns a copy of the state with isLoading true, leaving recipients,
 * queriedRecipients and the recipient untouched.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object InteracRecipientViewModelDeleteETransferRecipientLoading :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isLoading = true,
        )
    }
}
