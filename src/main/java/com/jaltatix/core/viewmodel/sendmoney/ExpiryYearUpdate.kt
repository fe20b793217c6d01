/*
 * Writes the year string into octCardRequest.expirationYear exactly as given; no format or range
 * check is done here, and other fields are left alone.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class ExpiryYearUpdate(private val expiryYear: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                expirationYear = expiryYear,
            ),
        )
    }
}
