package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Resets the shared showLoading flag, which the help-screen reducers also drive.
 */
internal object CashCodeLoadingStoppedReducer : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            showLoading = false,
        )
}
