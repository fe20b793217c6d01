/*
 * Reducer that decides whether the insufficient funds case shows, using the balance held in state
 * and the two limits passed in.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal class ShowWithdrawalAmountBottomSheetUpdate(
    private val available30DayLimit: Double,
    private val available24HourLimit: Double,
) : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        // One failing condition is enough; for example, a balance of 30.0 with a 24-hour limit of
        // 15.0 sets the flag to true.
        return state.copy(
            showInsufficientFunds =
                state.currentAvailableBalance < 22.50 ||
                    available30DayLimit < 20.0 ||
                    available24HourLimit < 20.0,
        )
    }
}
