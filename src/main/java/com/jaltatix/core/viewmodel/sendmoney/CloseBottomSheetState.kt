/*
 * Reducer that returns a copy of the state with bottomSheet set to null, so no sheet is held;
 * other fields are kept.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object CloseBottomSheetState :
    ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState,
    ) = state.copy(
        bottomSheet = null,

        )
}
