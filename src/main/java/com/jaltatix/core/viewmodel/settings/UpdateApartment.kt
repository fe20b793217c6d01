/*
 * Writes the nested profileAddress apartment field, the same one UpdateAddress2 sets and
 * SetSelectedAddress fills from addressLine2.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateApartment(private val addressLine2: String) :
    (ProfileAddressViewState) -> ProfileAddressViewState {

    override fun invoke(viewState: ProfileAddressViewState) =
        viewState.copy(
            profileAddress = viewState.profileAddress.copy(
                apartment = addressLine2
            )
        )
}
