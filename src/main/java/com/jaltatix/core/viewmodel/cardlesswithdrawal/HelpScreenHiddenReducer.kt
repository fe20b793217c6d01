package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Clears the shared isLoading flag, which also ends any cash-code loading indication.
 */
internal object HelpScreenHiddenReducer : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            isLoading = false,
        )
}
