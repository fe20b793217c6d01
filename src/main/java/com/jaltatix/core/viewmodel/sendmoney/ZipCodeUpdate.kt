package com.jaltatix.core.viewmodel.sendmoney

/**
 * State mutator that updates the zip code in the OCT card request.
 */
internal class ZipCodeUpdate(
    private val value: String
) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {

    /**
     * Only zipCode changes; the rest of the request and state are copied as is.
     */
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(
            octCardRequest = state.octCardRequest.copy(postalCode = value)
        )
    }
}
