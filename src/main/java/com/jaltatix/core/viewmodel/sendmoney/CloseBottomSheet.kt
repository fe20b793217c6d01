/*
 * Reducer that sets bottomSheetState to null in a copy of the state and leaves every other field
 * unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object CloseBottomSheet : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(bottomSheetState = null)
    }
}
