/*
 * A singleton that sets showLoading to true and nothing else; applying it twice gives the same
 * state as applying it once.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object OCTCardAliasTrueUpdate : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            showLoading = true,
        )
    }
}
