/*
 * Reducer that returns a copy of the state with isLoading set to true, leaving every other field
 * unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ShowOctCardsLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        isLoading = true
    )
}
