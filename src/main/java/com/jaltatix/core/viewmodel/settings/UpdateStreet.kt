/*
 * Sets profileAddress.street from the given line, the same field UpdateAddress1 writes and
 * SetSelectedAddress fills from addressLine1.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateStreet(private val addressLine1: String) :
    (ProfileAddressViewState) -> ProfileAddressViewState {

    override fun invoke(viewState: ProfileAddressViewState) =
        viewState.copy(
            profileAddress = viewState.profileAddress.copy(
                street = addressLine1
            )
        )
}
