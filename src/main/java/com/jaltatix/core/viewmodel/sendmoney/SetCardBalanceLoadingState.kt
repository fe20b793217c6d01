/*
 * Reducer that returns a copy of the state with isLoading set to true; all other fields stay the
 * same.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object SetCardBalanceLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        isLoading = true
    )
}
