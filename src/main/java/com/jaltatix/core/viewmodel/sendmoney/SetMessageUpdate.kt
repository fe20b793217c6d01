/*
 * Reducer that sets the message text; it checks no length, and UpdateSaveButtonUpdate receives
 * that result as a flag.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class SetMessageUpdate(private val message: String) :
    (SendMoneyViewModelState) -> SendMoneyViewModelState {
    override fun invoke(
        state: SendMoneyViewModelState,
    ): SendMoneyViewModelState = state.copy(message = message)
}
