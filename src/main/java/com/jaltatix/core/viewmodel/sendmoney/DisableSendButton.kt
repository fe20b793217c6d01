/*
 * Returns a copy of the given state with isButtonEnabled false; every other field is unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object DisableSendButton : (SendMoneyViewModelState) -> SendMoneyViewModelState {
    override fun invoke(
        state: SendMoneyViewModelState,
    ): SendMoneyViewModelState = state.copy(isButtonEnabled = false)
}
