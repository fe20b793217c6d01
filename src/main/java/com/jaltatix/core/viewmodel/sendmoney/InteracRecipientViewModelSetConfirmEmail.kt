/*
 * Reducer that stores the given value as confirmEmail, leaving the recipient and every other state
 * field as it was.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class InteracRecipientViewModelSetConfirmEmail(val value: String) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            confirmEmail = value,
        )
    }
}
