/*
 * Reducer that copies the withdrawal state with the amount given at construction, replacing any
 * earlier amount.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal class SetAmountUpdate(private val amount: Int) :
    (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        return state.copy(
            amount = amount,
        )
    }
}
