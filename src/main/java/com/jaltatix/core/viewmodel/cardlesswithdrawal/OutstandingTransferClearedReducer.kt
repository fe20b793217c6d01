/*
 * Marks that no outstanding transfer exists, while keeping the earlier outstandingTransferUiInfo
 * and every other field as they were.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object OutstandingTransferClearedReducer : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            isOutstandingTransferFound = false,
        )
}
