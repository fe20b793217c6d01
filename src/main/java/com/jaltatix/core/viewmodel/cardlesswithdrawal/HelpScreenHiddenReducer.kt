package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Clears the shared showLoading flag, which also ends any cash-code loading indication.
 */
internal object HelpScreenHiddenReducer : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            showLoading = false,
        )
}
