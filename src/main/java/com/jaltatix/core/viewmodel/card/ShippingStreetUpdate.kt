/*
 * Copies the state with the shipping info's addressLine1 replaced by the given street value.
 */
package com.jaltatix.core.viewmodel.card

class ShippingStreetUpdate(private val value: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        userShippingInfo = prev.userShippingInfo.copy(addressLine1 = value)
    )
}
