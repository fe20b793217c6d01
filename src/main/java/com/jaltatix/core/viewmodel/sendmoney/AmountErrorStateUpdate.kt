/*
 * Reducer returning a copy of the previous state with only amountError replaced by the given text.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class AmountErrorStateUpdate(
    private val error: String
) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {
    override fun invoke(prevState: SendInteracTransferViewModelState): SendInteracTransferViewModelState =
        prevState.copy(amountError = error)
}
