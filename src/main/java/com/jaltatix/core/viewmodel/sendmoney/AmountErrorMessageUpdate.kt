/*
 * Returns a copy of the state with showAmountError set to the stored message; passing null sets it
 * to null.
 */
package com.jaltatix.core.viewmodel.sendmoney

private class AmountErrorMessageUpdate(
    private val message: String?
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(showAmountError = message)
}
