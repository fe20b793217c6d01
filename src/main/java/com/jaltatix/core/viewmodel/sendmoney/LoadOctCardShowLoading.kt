/*
 * Reducer that shows the loading indicator by copying the state with showLoading set to true.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object LoadOctCardShowLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(showLoading = true)
    }
}
