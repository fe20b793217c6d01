/*
 * Reducer that writes the given value into the recipient's firstName through a nested copy,
 * leaving other recipient and state fields unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class InteracRecipientViewModelSetFirstName(val value: String) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            recipient = state.recipient.copy(
                firstName = value
            ),
        )
    }
}
