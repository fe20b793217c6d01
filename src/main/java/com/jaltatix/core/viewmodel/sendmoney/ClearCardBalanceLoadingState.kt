/*
 * Reducer that returns a copy of the given state with isLoading cleared to false, leaving every
 * other field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ClearCardBalanceLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        isLoading = false
    )
}
