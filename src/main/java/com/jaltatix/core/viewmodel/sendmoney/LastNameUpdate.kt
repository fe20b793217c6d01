/*
 * Returns a state with octCardRequest.lastName replaced by the given value, using a nested copy so
 * remaining request and state fields stay unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class LastNameUpdate(private val value: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                lastName = value,
            ),
        )
    }
}
