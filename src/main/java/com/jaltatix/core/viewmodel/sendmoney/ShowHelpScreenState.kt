/*
 * Reducer that returns a copy of the state with isLoading set to true and other fields kept.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object ShowHelpScreenState : ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState
    ) = state.copy(
        isLoading = true
    )
}
