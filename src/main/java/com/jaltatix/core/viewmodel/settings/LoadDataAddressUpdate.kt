/*
 * Builds the view's address model from an API client Address and swaps it into
 * ProfileAddressViewState, leaving the other state fields as they were. Any missing field becomes
 * an empty string.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Address
import com.jaltatix.core.widgets.UnitedStatesCode

internal class LoadDataAddressUpdate(
    private val address: Address
) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState =
        viewState.copy(
            address = com.jaltatix.api.client.model.address.Address(
                street1 = address.addressLine1 ?: "",
                street2 = address.addressLine2 ?: "",
                city = address.city ?: "",
                // Only a region matching a known state code (case-insensitive) is kept
                state = address.region?.let { region ->
                    UnitedStatesCode.values().firstOrNull {
                            // A region of "ny" gives "NY" if an entry is named NY. A region with
                            // no match, or a null region, leaves state empty.
                            state -> state.name.equals(region, ignoreCase = true)
                    }?.name ?: ""
                } ?: "",
                zip = address.postalCode ?: ""
            )
        )
}
