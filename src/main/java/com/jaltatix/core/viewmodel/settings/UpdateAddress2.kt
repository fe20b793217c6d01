/*
 * Replaces only the apartment of the nested profileAddress, the same field that UpdateApartment
 * writes.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateAddress2(private val address2: String) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(profileAddress = viewState.profileAddress.copy(apartment = address2)) }
