/*
 * Reducer that returns a copy of the state with isLoading set to true; the remaining fields are
 * copied as is.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ShowOctTransferLimitsLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        isLoading = true
    )
}
