/*
 * Reducer that turns the loading indicator on by returning a copy of the state with showLoading
 * set to true.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object CallTokenizeOctCardShowLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(showLoading = true)
    }
}
