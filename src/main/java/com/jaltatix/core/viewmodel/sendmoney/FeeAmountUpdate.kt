/*
 * Returns a copy of the state with processingFee set to the stored feeAmount; processingFeeRate
 * and feePercentage are left as they were.
 */
package com.jaltatix.core.viewmodel.sendmoney

private class FeeAmountUpdate(
    private val feeAmount: Double
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(
            processingFee = feeAmount
        )
}
