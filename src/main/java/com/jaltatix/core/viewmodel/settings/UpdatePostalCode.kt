/*
 * Writes the given text as it is into profileAddress.postalCode, the field UpdateZip5 also sets;
 * other address fields are kept.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdatePostalCode(private val postalCode: String) : (ProfileAddressViewState) -> ProfileAddressViewState {
    override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(
        profileAddress = viewState.profileAddress.copy(
            postalCode = postalCode
        )
    )
}
