/*
 * Reducer that shows the loading indicator by returning a copy of the add-card state with
 * showLoading set to true.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object DeleteRecipientShowLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(
            showLoading = true
        )
    }
}
