/*
 * Reducer that works out an error key from the current state and stores it, or clears it to null
 * when no check fails.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object GetErrorKeyUpdate : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        // The checks run in order and the first match wins, so an amount of 0 with the daily limit
        // reached still gives amount_error.
        val errorKey = when {
            state.amount == 0 -> "amount_error"
            state.isDailyCountLimitReached -> "daily_count_error"
            state.isMonthlyCountLimitReached -> "monthly_count_error"
            else -> null
        }
        return state.copy(errorKey = errorKey)
    }
}
