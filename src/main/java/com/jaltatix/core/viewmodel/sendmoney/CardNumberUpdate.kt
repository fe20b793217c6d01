/*
 * Stores the card number in the top-level octCardNumber field rather than inside octCardRequest,
 * unlike the name and address updates.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class CardNumberUpdate(private val cardNumber: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardNumber = cardNumber,
        )
    }
}
