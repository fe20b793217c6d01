/*
 * Replaces the state's bottomSheetState with the one captured at construction, keeping all other
 * fields exactly as they were.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class BottomSheetStateUpdate(private val state: AddEditOCTCardBottomSheetState) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            bottomSheetState = state,
        )
    }
}
