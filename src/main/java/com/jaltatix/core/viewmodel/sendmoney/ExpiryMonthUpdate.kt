/*
 * Writes the month string into octCardRequest.expirationMonth unchanged, with no parsing or range
 * check, so a value such as "13" is stored as given.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class ExpiryMonthUpdate(private val expiryMonth: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                expirationMonth = expiryMonth,
            ),
        )
    }
}
