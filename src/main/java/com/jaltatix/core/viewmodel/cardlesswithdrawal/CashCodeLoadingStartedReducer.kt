package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Sets the shared showLoading flag, which the help-screen reducers also drive.
 */
internal object CashCodeLoadingStartedReducer : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            showLoading = true,
        )
}
