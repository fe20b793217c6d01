/*
 * Reducer that returns a copy of the state with isLoading set to false, leaving the rest
 * untouched.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object HideOctTransferLimitsLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        isLoading = false
    )
}
