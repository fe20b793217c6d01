/*
 * Reducer that copies the state with isEditMode true; loading and other fields stay unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal data object SetEditMode : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState {
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(isEditMode = true)
    }
}
