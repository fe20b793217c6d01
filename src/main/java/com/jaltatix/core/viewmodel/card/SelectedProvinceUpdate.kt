/*
 * Sets the shipping info's region to the given province, the same change ShippingProvinceUpdate
 * makes.
 */
package com.jaltatix.core.viewmodel.card

class SelectedProvinceUpdate(private val province: String) : (CardIssueAddressViewModelState) -> CardIssueAddressViewModelState {

    override fun invoke(prev: CardIssueAddressViewModelState) = prev.copy(
        userShippingInfo = prev.userShippingInfo.copy(
            region = province
        )
    )
}
