/*
 * Reducer that returns a copy of the state with isLoading set to false, keeping all other fields
 * as they were.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object HideHelpScreenState : ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState
    ) = state.copy(
        isLoading = false
    )
}
