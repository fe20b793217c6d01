/*
 * Reducer that stores the given fee in the state's fee item, overwriting any earlier value.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal class UpdateFeeUpdate(private val fee: Double) : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        return state.copy(
            feeItem = fee,
        )
    }
}
