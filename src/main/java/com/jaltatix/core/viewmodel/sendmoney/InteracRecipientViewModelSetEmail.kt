/*
 * Reducer that writes the given value into the recipient's email through a nested copy, so other
 * recipient fields and state fields stay unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class InteracRecipientViewModelSetEmail(val value: String) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            recipient = state.recipient.copy(
                email = value
            ),
        )
    }
}
