/*
 * Reducer that returns a copy of the state with isLoading set to false; every other field is
 * copied unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object HideOctCardsLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        isLoading = false
    )
}
