/*
 * A singleton that sets isEditMode to true; none of these updates ever sets it back to false.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object SetEditModeUpdate : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            isEditMode = true,
        )
    }
}
