/*
 * Returns a copy of the given state with currentAvailableBalance replaced by the stored value; all
 * other fields carry over.
 */
package com.jaltatix.core.viewmodel.sendmoney

private class CurrentAvailableBalanceUpdate(
    private val currentAvailableBalance: Double
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(currentAvailableBalance = currentAvailableBalance)
}
