/*
 * Reducer returning a copy of the previous state with only messageError replaced by the given
 * text.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class MessageErrorStateUpdate(
    private val error: String
) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {
    override fun invoke(prevState: SendInteracTransferViewModelState): SendInteracTransferViewModelState =
        prevState.copy(messageError = error)
}
