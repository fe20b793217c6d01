/*
 * Produces a state with only octCardRequest.apartmentAddress replaced by the supplied value; the
 * nested request is copied too, so other request fields carry over.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class ApartmentAddressUpdate(private val value: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                apartmentAddress = value,
            ),
        )
    }
}
