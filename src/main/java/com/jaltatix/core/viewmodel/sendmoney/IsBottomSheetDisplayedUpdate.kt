/*
 * Returns a copy of the state with the notNow flag set to the stored Boolean, whatever its earlier
 * value.
 */
package com.jaltatix.core.viewmodel.sendmoney

private class IsBottomSheetDisplayedUpdate(
    private val value: Boolean
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(
            notNow = value
        )
}
