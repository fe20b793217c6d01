/*
 * Stores a chosen API Address as selectedAddress and mirrors it into the editable profileAddress,
 * so later field updates start from its values.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Address

public data class SetSelectedAddress(private val address: Address) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState {
        // Each nullable source field goes through orEmpty, so a null addressLine2, for example,
        // becomes an empty apartment string.
        return viewState.copy(
            selectedAddress = address,
            profileAddress = com.jaltatix.api.client.model.address.Address(
                street = address.addressLine1.orEmpty(),
                apartment = address.addressLine2.orEmpty(),
                cityTown = address.city.orEmpty(),
                state = address.region.orEmpty(),
                postalCode = address.postalCode.orEmpty()
            )
        )
    }
}
