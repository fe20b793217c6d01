/*
 * Copies the state with a new fee percentage and its fractional rate.
 */
package com.jaltatix.core.viewmodel.sendmoney

private class FeePercentageUpdate(
    private val feePercentage: Double
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * Both forms are stored together so they stay in step; for example, 2.5 becomes feePercentage
     * 2.5 and processingFeeRate 0.025.
     */
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(
            feePercentage = feePercentage,
            processingFeeRate = feePercentage / 100.0
        )
}
