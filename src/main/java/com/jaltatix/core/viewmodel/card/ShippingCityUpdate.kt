/*
 * Copies the state with the shipping info's city replaced by the given value.
 */
package com.jaltatix.core.viewmodel.card

class ShippingCityUpdate(private val value: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        userShippingInfo = prev.userShippingInfo.copy(city = value)
    )
}
