/*
 * Produces a state whose octCardRequest.firstName is the given value; the outer copy is needed so
 * the changed request replaces the old one.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class FirstNameUpdate(private val value: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                firstName = value,
            ),
        )
    }
}
