package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * The help screen reuses showLoading, the same flag the cash-code loading reducers set.
 */
internal object HelpScreenShownReducer : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            showLoading = true,
        )
}
