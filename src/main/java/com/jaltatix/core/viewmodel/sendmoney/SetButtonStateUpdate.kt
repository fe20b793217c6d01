/*
 * Derives isButtonEnabled from errorFields: an empty collection enables the button and any entry
 * disables it, so errorFields must be current first.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object SetButtonStateUpdate : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            isButtonEnabled = updateState.errorFields.isEmpty(),
        )
    }
}
