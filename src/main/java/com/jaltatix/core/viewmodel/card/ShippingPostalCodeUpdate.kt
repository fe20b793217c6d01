/*
 * Copies the state with the shipping info's postalCode replaced by the given value; no format
 * check happens here.
 */
package com.jaltatix.core.viewmodel.card

class ShippingPostalCodeUpdate(private val value: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        userShippingInfo = prev.userShippingInfo.copy(postalCode = value)
    )
}
