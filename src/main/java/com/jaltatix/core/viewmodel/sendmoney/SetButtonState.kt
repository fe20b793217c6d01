/*
 * Derives isButtonEnabled from errorFields, true only when that collection is empty, so it must
 * run after any reducer that changes errorFields.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object SetButtonState : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState {
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isButtonEnabled = state.errorFields.isEmpty())
    }
}
