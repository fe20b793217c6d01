/*
 * Reducer that turns the button flag on only when the amount passed in is positive, so zero or a
 * negative amount turns it off.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal class UpdateButtonStateUpdate(
    private val amount: Int,
) : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        return state.copy(
            buttonState = amount > 0,
        )
    }
}
