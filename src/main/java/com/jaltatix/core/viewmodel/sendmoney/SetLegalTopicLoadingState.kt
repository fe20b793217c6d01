/*
 * Reducer that returns a copy of the state with isLoading set to true, with no other field
 * changed.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object SetLegalTopicLoadingState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState
    ) = state.copy(
        isLoading = true
    )
}
