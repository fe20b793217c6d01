/*
 * Sets profileAddressType, which is a separate field from the addressType that SetAddressType
 * writes.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateAddressType(private val addressType: AddressType) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(profileAddressType = addressType) }
