/*
 * Copies the state with the shipping info's region set to the given value, as
 * SelectedProvinceUpdate does.
 */
package com.jaltatix.core.viewmodel.card

class ShippingProvinceUpdate(private val value: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        userShippingInfo = prev.userShippingInfo.copy(region = value)
    )
}
