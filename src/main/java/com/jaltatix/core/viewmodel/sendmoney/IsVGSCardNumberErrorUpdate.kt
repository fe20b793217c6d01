/*
 * Sets the top-level isVGSCardNumberError flag to the given Boolean, without touching
 * octCardRequest or any other state field.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class IsVGSCardNumberErrorUpdate(private val value: Boolean) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            isVGSCardNumberError = value,
        )
    }
}
