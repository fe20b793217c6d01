/*
 * Reducer that turns the loading indicator off by copying the state with showLoading set to false.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object CallTokenizeOctCardHideLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState = state.copy(showLoading = false)
}
