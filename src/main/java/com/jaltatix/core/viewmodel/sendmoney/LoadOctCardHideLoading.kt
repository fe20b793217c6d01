/*
 * Reducer that hides the loading indicator by copying the state with showLoading set to false.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object LoadOctCardHideLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(showLoading = false)
    }
}
