/*
 * Reducer that replaces the view state's address with the given shipping address and leaves the
 * other fields unchanged.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.address.Address

internal class ShippingAddressUpdate(
    private val address: Address
) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState =
        viewState.copy(address = address)
}
