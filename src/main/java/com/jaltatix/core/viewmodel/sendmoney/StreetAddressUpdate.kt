package com.jaltatix.core.viewmodel.sendmoney

/**
 * State mutator that updates the street address in the OCT card request.
 */
internal class StreetAddressUpdate(
    private val value: String?
) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {

    /**
     * A null value clears the street address; other request fields are copied unchanged.
     */
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(
            octCardRequest = state.octCardRequest.copy(addressLine1 = value)
        )
    }
}
