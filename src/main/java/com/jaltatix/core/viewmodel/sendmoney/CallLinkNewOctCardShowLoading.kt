/*
 * Reducer that returns a copy of the add-card view model state with showLoading set to true.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object CallLinkNewOctCardShowLoading : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState =
        state.copy(showLoading = true)
}
