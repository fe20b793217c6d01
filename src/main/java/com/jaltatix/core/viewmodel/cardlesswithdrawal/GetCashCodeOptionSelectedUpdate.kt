/*
 * Reducer that returns a copy of the withdrawal state with the cash code option marked selected,
 * keeping every other field.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object GetCashCodeOptionSelectedUpdate :
    (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        return state.copy(
            isCashCodeOptionSelected = true
        )
    }
}
