/*
 * Reducer that copies the given address's addressString into the view state and leaves the other
 * fields unchanged.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.address.Address

internal class ResidentialAddressStringUpdate(
    private val address: Address
) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState =
        viewState.copy(addressString = address.addressString)
}
