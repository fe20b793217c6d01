/*
 * Copies the state with the shipping info's addressLine2 replaced by the given value.
 */
package com.jaltatix.core.viewmodel.card

class ShippingApartmentUpdate(private val value: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        userShippingInfo = prev.userShippingInfo.copy(addressLine2 = value)
    )
}
