/*
 * Returns a copy of the given state with only amount replaced by the stored value.
 */
package com.jaltatix.core.viewmodel.sendmoney

private class AmountUpdate(
    private val amount: Double
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(amount = amount)
}
