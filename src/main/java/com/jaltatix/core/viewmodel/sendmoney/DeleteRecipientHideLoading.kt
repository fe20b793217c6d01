/*
 * Reducer that hides the loading indicator by returning a copy of the state with showLoading set
 * to false.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object DeleteRecipientHideLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(showLoading = false)
    }
}
