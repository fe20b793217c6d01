/*
 * Sets profileAddress.postalCode to the given string, the same field UpdatePostalCode writes; the
 * rest of the address is kept.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateZip5(private val zip5: String) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(
        profileAddress = viewState.profileAddress.copy(
            postalCode = zip5
        )
    )
}
