/*
 * Returns a state whose octCardRequest.city equals the given value; an empty string is stored as
 * is, since no check is made.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class CityUpdate(private val value: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                city = value,
            ),
        )
    }
}
