/*
 * A singleton that sets showLoading to false and leaves every other field unchanged;
 * OCTCardAliasTrueUpdate sets the same flag to true.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object OCTCardAliasFalseUpdate : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            showLoading = false,
        )
    }
}
