/*
 * Returns a copy of the screen state whose octCardRequest has its region replaced by the given
 * string, leaving every other field unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class AddressStateUpdate(private val value: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                region = value,
            ),
        )
    }
}
